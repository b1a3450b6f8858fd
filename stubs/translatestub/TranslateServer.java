// Stand-in for the online translate service, which can't be reached here: a small HTTP server on
// 127.0.0.1 that answers GET /translate_a/single?...&q=<text> in the service's JSON form,
// translating word by word from words.txt beside this file and leaving unknown words as they are.
// Run: java -cp target/classes translatestub.TranslateServer [port]   (default 8089)
package translatestub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TranslateServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Translate stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        final Map<String, String> words = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs/translatestub/words.txt"), StandardCharsets.UTF_8)) {
            String[] pair = line.split("=", 2);
            words.put(pair[0].trim(), pair[1].trim());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/translate_a/single", exchange -> {
            String text = "";
            for (String parameter : exchange.getRequestURI().getRawQuery().split("&")) {
                if (parameter.startsWith("q=")) {
                    text = URLDecoder.decode(parameter.substring(2), "UTF-8");
                }
            }
            StringBuilder translation = new StringBuilder();
            // Looks up each whitespace-separated word on its own, lowercased, and lets unknown
            // words pass through unchanged, so "Good morning" becomes "अच्छा सुबह", whereas the
            // real service translates whole phrases. Only q is read from the query, and the reply
            // always names en as the source.
            for (String word : text.trim().split("\\s+")) {
                String hindi = words.get(word.toLowerCase(Locale.ROOT));
                translation.append(translation.length() > 0 ? " " : "").append(hindi != null ? hindi : word);
            }
            byte[] body = ("[[[\"" + quote(translation.toString()) + "\",\"" + quote(text) + "\",null,null,1]],null,\"en\"]")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String quote(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }
}

/*
 * Takes English text from the box, which the "headtranslation" extra may prefill, and sends it on
 * a background thread to the translate endpoint. The joined Hindi result is shown back on the UI
 * thread. Failures of the request or of parsing become a toast. Saving writes the box's text and
 * the shown translation as a new word row flagged "2", which the favourites and detail screens
 * treat as an online translation.
 */
package com.eltefen.englishtohinditranslator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.englishtohinditranslator.R;
import com.eltefen.englishtohinditranslator.customutil.Prefs;
import com.eltefen.englishtohinditranslator.db.DatabaseHelper;
import com.eltefen.englishtohinditranslator.model.WordEntry;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Translates English text to Hindi with the online translate service, and saves the pair.
 * The service's base URL is the translate_base_url string unless Prefs holds "translateBaseUrl".
 */
public class DualHindiOnlineTranslatorActivity extends AppCompatActivity {

    EditText inputEdit;
    TextView translationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_translator);
        inputEdit = findViewById(R.id.inputEdt);
        translationText = findViewById(R.id.translationTxt);
        // A missing extra gives null, which leaves the box empty.
        inputEdit.setText(getIntent().getStringExtra("headtranslation"));

        findViewById(R.id.btnTranslate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                translate(inputEdit.getText().toString().trim());
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever the translation view shows, even if Translate was never pressed,
                // and inserts a new row on each press.
                new DatabaseHelper(DualHindiOnlineTranslatorActivity.this).saveWord(new WordEntry(
                        inputEdit.getText().toString().trim(), translationText.getText().toString(), "", "2"));
                Toast.makeText(DualHindiOnlineTranslatorActivity.this, "Saved", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void translate(final String text) {
        // The caller trims, so text of only spaces is refused here too.
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Read on the UI thread before the worker starts; the Prefs value, when set, wins over the
        // string resource.
        final String baseUrl = Prefs.getString("translateBaseUrl", getString(R.string.translate_base_url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String translation = requestTranslation(baseUrl, text);
                    // Views may only be touched on the UI thread, so both outcomes are posted
                    // back.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            translationText.setText(translation);
                        }
                    });
                } catch (IOException | JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DualHindiOnlineTranslatorActivity.this, "Translation failed, check the connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The service answers a JSON array whose first element lists segments; the first string of
     * each segment is translated text.
     */
    private static String requestTranslation(String baseUrl, String text) throws IOException, JSONException {
        // Fixed source en and target hi; the text is URL-encoded so spaces and punctuation pass as
        // one q parameter.
        URL url = new URL(baseUrl + "/translate_a/single?client=gtx&sl=en&tl=hi&dt=t&q=" + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        String body;
        // getInputStream throws an IOException for HTTP error statuses, which the caller turns
        // into the failure toast.
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes next() return the whole stream as one token.
            body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            connection.disconnect();
        }
        // E.g. a body of [[["A","a"],["B","b"]]] gives two segments, and the loop returns "AB".
        JSONArray segments = new JSONArray(body).getJSONArray(0);
        StringBuilder translation = new StringBuilder();
        for (int i = 0; i < segments.length(); i++) {
            translation.append(segments.getJSONArray(i).getString(0));
        }
        return translation.toString();
    }
}

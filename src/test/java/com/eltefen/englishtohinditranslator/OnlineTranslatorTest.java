/*
 * Runs the online translation screen against the local TranslateServer over HTTP. The home
 * screen's base-URL preference is pointed at the server's port, and the search text is carried
 * into the translator. The translation is then awaited, saved and found again through home search.
 * A second case stops the server first, to check the failure toast and the blank-input toast.
 */
package com.eltefen.englishtohinditranslator;

import static org.junit.Assert.*;

import com.eltefen.englishtohinditranslator.customutil.Prefs;
import com.eltefen.englishtohinditranslator.ui.DualHindiMainActivity;
import com.eltefen.englishtohinditranslator.ui.DualHindiOnlineDetailActivity;
import com.eltefen.englishtohinditranslator.ui.DualHindiOnlineTranslatorActivity;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import translatestub.TranslateServer;

public class OnlineTranslatorTest extends ScreenTest {

    /**
     * The preference is written before the click so that the translator opened next talks to the
     * local port. The screen returned is built from the intent that the click started.
     */
    private static DualHindiOnlineTranslatorActivity translatorFor(String searchText, int port) {
        DualHindiMainActivity home = home();
        Prefs.saveString("translateBaseUrl", "http://127.0.0.1:" + port);
        setText(home, R.id.searchEdt, searchText);
        click(home, R.id.btnOnlineTranslate);
        return open(DualHindiOnlineTranslatorActivity.class);
    }

    @Test
    public void translatesTheSearchTextSavesItAndHomeSearchFindsIt() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = TranslateServer.start(0);
        try {
            final DualHindiOnlineTranslatorActivity translator = translatorFor("Good morning", server.getAddress().getPort());
            assertEquals("Good morning", text(translator, R.id.inputEdt));
            click(translator, R.id.btnTranslate);
            // The reply arrives through background work, so waitFor idles the main looper up to
            // 200 times at 25 ms each. If the reply never comes, the next assertion fails.
            waitFor(() -> !text(translator, R.id.translationTxt).isEmpty());
            assertEquals("अच्छा सुबह", text(translator, R.id.translationTxt));
            click(translator, R.id.btnSave);
        } finally {
            server.stop(0);
        }
        // The lower-case query still finds the entry saved as "Good morning". Its detail screen
        // must show the English in totranslationtxt, the Hindi in fromtranslationtxt, and the
        // favourite button checked.
        DualHindiOnlineDetailActivity saved = searchAndOpen("good morning", DualHindiOnlineDetailActivity.class);
        assertEquals("Good morning", text(saved, R.id.totranslationtxt));
        assertEquals("अच्छा सुबह", text(saved, R.id.fromtranslationtxt));
        assertTrue(((ShineButton) saved.findViewById(R.id.shinebtn)).isChecked());
    }

    @Test
    public void serviceDownOrEmptyBoxSaysSo() throws Exception {
        HttpServer server = TranslateServer.start(0);
        // Stopping at once leaves a known port with nothing listening, so the request cannot
        // connect.
        server.stop(0);
        final DualHindiOnlineTranslatorActivity translator = translatorFor("hello", server.getAddress().getPort());
        click(translator, R.id.btnTranslate);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Translation failed, check the connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(translator, R.id.translationTxt));

        setText(translator, R.id.inputEdt, "  ");
        click(translator, R.id.btnTranslate);
        // No wait is needed here, because the whitespace-only input is rejected during the click
        // itself.
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
    }
}

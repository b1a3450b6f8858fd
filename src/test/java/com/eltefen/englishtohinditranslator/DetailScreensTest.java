/*
 * Robolectric tests of the two detail screens reached through the home search: the dictionary word
 * screen and the saved online translation screen. Each checks the shown texts and that the
 * favourite button writes the expected flag to the database. Each also checks the exact text that
 * share, copy and speak produce, and the word screen's test also checks the store pages of its
 * menu.
 */
package com.eltefen.englishtohinditranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.eltefen.englishtohinditranslator.db.DatabaseHelper;
import com.eltefen.englishtohinditranslator.model.WordEntry;
import com.eltefen.englishtohinditranslator.ui.DualHindiDetailActivity;
import com.eltefen.englishtohinditranslator.ui.DualHindiOnlineDetailActivity;
import com.sackcentury.shinebuttonlib.ShineButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

public class DetailScreensTest extends ScreenTest {

    /**
     * Reads the stored flag back through a prefix search; ORDER BY english puts the exact word
     * before longer words sharing its prefix.
     */
    private static String favourite(String english) {
        return new DatabaseHelper(app()).searchWords(english).get(0).favourite;
    }

    private static String clipboard() {
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String spoken() {
        // The last text given to the most recently created TextToSpeech, as recorded by
        // Robolectric's shadow.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void wordDetailShowsMeaningsStoresFavouriteSharesCopiesAndSpeaks() {
        DualHindiDetailActivity detail = searchAndOpen("book", DualHindiDetailActivity.class);
        assertEquals("book", text(detail, R.id.selected_word_txt));
        assertEquals("Meaning", text(detail, R.id.txtMeaning));
        ListAdapter meanings = ((ListView) detail.findViewById(R.id.meaingList)).getAdapter();
        assertEquals(2, meanings.getCount());
        assertEquals("किताब", meanings.getItem(0));
        // The second meaning is expected with a leading space, exactly as the adapter holds it.
        assertEquals(" पुस्तक", meanings.getItem(1));

        ShineButton favourite = detail.findViewById(R.id.shinebtn);
        // A dictionary word toggles between "1" and "0".
        favourite.performClick();
        assertEquals("1", favourite("book"));
        favourite.performClick();
        assertEquals("0", favourite("book"));

        // Share and copy must both produce this text: the url_shortner string, a newline, then the
        // word and its meanings joined by a comma and space.
        String expected = detail.getString(R.string.url_shortner) + "\nbook => किताब, पुस्तक";
        click(detail, R.id.share_img);
        assertEquals(expected, sharedText(next()));
        click(detail, R.id.copy_img);
        assertEquals(expected, clipboard());
        click(detail, R.id.voice_img);
        assertEquals("book", spoken());
    }

    @Test
    public void wordDetailMenuOpensTheStorePages() {
        DualHindiDetailActivity detail = searchAndOpen("apple", DualHindiDetailActivity.class);
        shadowOf(detail).clickMenuItem(R.id.EduApp);
        assertEquals(STORE + "category/EDUCATION", next().getDataString());
        shadowOf(detail).clickMenuItem(R.id.EntApp);
        assertEquals(STORE + "category/ENTERTAINMENT", next().getDataString());
        shadowOf(detail).clickMenuItem(R.id.rate);
        assertEquals(APP_PAGE, next().getDataString());
        shadowOf(detail).clickMenuItem(R.id.share);
        assertEquals(APP_PAGE, sharedText(next()));
    }

    @Test
    public void savedTranslationShowsBothTextsAndSharesCopiesAndSpeaks() {
        home();
        new DatabaseHelper(app()).saveWord(new WordEntry("good morning", "सुप्रभात", "", "2"));
        DualHindiOnlineDetailActivity detail = searchAndOpen("good m", DualHindiOnlineDetailActivity.class);
        assertEquals("good morning", text(detail, R.id.totranslationtxt));
        assertEquals("सुप्रभात", text(detail, R.id.fromtranslationtxt));

        ShineButton favourite = detail.findViewById(R.id.shinebtn);
        // A row flagged "2" opens checked, and turning it back on restores "2" rather than "1", so
        // it stays an online translation.
        assertTrue(favourite.isChecked());
        favourite.performClick();
        assertEquals("0", favourite("good morning"));
        favourite.performClick();
        assertEquals("2", favourite("good morning"));

        String url = detail.getString(R.string.url_shortner);
        click(detail, R.id.share_img);
        // Share and copy use different layouts of the same pair. Share puts each part on its own
        // line with the URL last; copy keeps the pair on one line before the URL.
        assertEquals("good morning\n => सुप्रभात\n" + url + "\n", sharedText(next()));
        click(detail, R.id.copy_img);
        assertEquals("good morning => सुप्रभात\n" + url, clipboard());
        click(detail, R.id.voice_img);
        assertEquals("good morning", spoken());
        // Reopening through search confirms the restored "2" shows as checked again.
        ShineButton reopened = searchAndOpen("good m", DualHindiOnlineDetailActivity.class).findViewById(R.id.shinebtn);
        assertTrue(reopened.isChecked());
    }
}

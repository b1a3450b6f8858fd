/*
 * Checks the screens reached from home other than search and translation: favourites, the quote
 * card, and the phrase and conversation lists. Each screen is opened from the intent its entry
 * point started. The favourites case keeps its activity controller so the screen can be paused and
 * resumed after data changes.
 */
package com.eltefen.englishtohinditranslator;

import static org.junit.Assert.*;

import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.eltefen.englishtohinditranslator.db.DatabaseHelper;
import com.eltefen.englishtohinditranslator.model.WordEntry;
import com.eltefen.englishtohinditranslator.ui.*;
import com.google.android.material.navigation.NavigationView;
import com.sackcentury.shinebuttonlib.ShineButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class OtherScreensTest extends ScreenTest {

    @Test
    public void favouritesListFavouriteWordsAndSavedTranslationsAfreshAndOpenTheirDetail() {
        click(home(), R.id.btnFav);
        // The activity is built by hand rather than with open(), so the controller stays available
        // for the pause and resume below.
        ActivityController<FavouritListActivity> controller =
                Robolectric.buildActivity(FavouritListActivity.class, started(FavouritListActivity.class)).setup();
        FavouritListActivity favourites = controller.get();
        ListView list = favourites.findViewById(R.id.list);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.emptyText).getVisibility());

        // Two entries are added by different routes. Apple is starred on its dictionary detail
        // screen, and a saved translation is written straight to the database.
        searchAndOpen("apple", DualHindiDetailActivity.class).findViewById(R.id.shinebtn).performClick();
        new DatabaseHelper(app()).saveWord(new WordEntry("good morning", "सुप्रभात", "", "2"));
        // The count goes from 0 to 2 only after the resume, so the screen reloads its entries on
        // resume.
        controller.pause().resume();
        ListAdapter words = list.getAdapter();
        assertEquals(2, words.getCount());
        assertEquals(View.GONE, favourites.findViewById(R.id.emptyText).getVisibility());
        // Position 0 is the starred word and opens the dictionary detail. Position 1 is the saved
        // translation and opens the online detail.
        list.performItemClick(null, 0, 0);
        DualHindiDetailActivity apple = open(DualHindiDetailActivity.class);
        assertEquals("apple", text(apple, R.id.selected_word_txt));
        assertTrue(((ShineButton) apple.findViewById(R.id.shinebtn)).isChecked());
        list.performItemClick(null, 1, 1);
        assertEquals("सुप्रभात", text(open(DualHindiOnlineDetailActivity.class), R.id.fromtranslationtxt));
    }

    @Test
    public void quoteCardOpensTheQuoteShownOnHome() {
        DualHindiMainActivity home = home();
        click(home, R.id.llQuote);
        assertEquals(text(home, R.id.txtQuote), text(open(DualQuoteActivity.class), R.id.quoteText));
    }

    @Test
    public void phrasesAndConversationListTheirLines() {
        click(home(), R.id.llConversion);
        ListAdapter phrases = ((ListView) open(ConversionPhrasesActivity.class).findViewById(R.id.list)).getAdapter();
        // Both lists hold ten lines of the form "English = Hindi". The conversation list is
        // reached from the navigation drawer of a fresh home screen.
        assertEquals(10, phrases.getCount());
        assertEquals("Good morning = सुप्रभात", phrases.getItem(0));

        Menu drawer = ((NavigationView) home().findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.nav_conv, 0);
        ListAdapter lines = ((ListView) open(ConversationActivity.class).findViewById(R.id.list)).getAdapter();
        assertEquals(10, lines.getCount());
        assertEquals("Hello, how are you? = नमस्ते, आप कैसे हैं?", lines.getItem(0));
    }
}

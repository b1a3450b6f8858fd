/*
 * Robolectric tests of the home screen: launching, searching, voice input, word of the day, scan
 * permissions, store and policy links, and drawer and bottom bar navigation. They also cover the
 * rate dialog and the back and exit flow. Most tests start the home screen, act on one view, then
 * check the next started intent or the screen it names. Expected store addresses come from the
 * inherited STORE and APP_PAGE.
 */
package com.eltefen.englishtohinditranslator;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltefen.englishtohinditranslator.ui.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

public class HomeScreenTest extends ScreenTest {

    /** The README's start command: the launcher's intent opens the home screen with a quote. */
    @Test
    public void launcherOpensHomeWithAQuoteFromRandomTxt() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Resolves whichever activity the manifest marks as launcher, so the test also fails if
        // another screen becomes the entry point.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(screen, launch).setup().get();
        assertTrue(home instanceof DualHindiMainActivity);
        String quote = text(home, R.id.txtQuote);
        String quotes = new Scanner(app().getAssets().open("random.txt"), "UTF-8").useDelimiter("\\A").next();
        // The shown quote carries one wrapping character on each side. Stripped of them, it must
        // appear in random.txt followed by a newline; the length check above 2 rules out an empty
        // quote.
        assertTrue(quote, quote.length() > 2 && quotes.contains(quote.substring(1, quote.length() - 1) + "\n"));
    }

    @Test
    public void typingListsMatchingWordsAndClearEmptiesTheBox() {
        DualHindiMainActivity home = home();
        ListView list = home.findViewById(R.id.wordList);
        // Upper-case "WA" still finds "water", since the prefix search ignores ASCII case, and it
        // must be the only match in the bundled dictionary.
        setText(home, R.id.searchEdt, "WA");
        ListAdapter results = list.getAdapter();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, results.getCount());
        assertEquals("water", ((TextView) results.getView(0, null, list)).getText().toString());
        click(home, R.id.image_clear);
        assertEquals("", text(home, R.id.searchEdt));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void voiceSearchResultFillsTheBox() {
        DualHindiMainActivity home = home();
        click(home, R.id.image_voice);
        Intent speech = next();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(home).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("book", "brook"))));
        assertEquals("book", text(home, R.id.searchEdt));
    }

    @Test
    public void wordOfTheDayOpensTheDetailScreenWithItsTitle() {
        click(home(), R.id.llWordDay);
        DualHindiDetailActivity detail = open(DualHindiDetailActivity.class);
        // The detail screen's heading shows this title in place of "Meaning", and a word is still
        // shown.
        assertEquals("Word Of The Day", text(detail, R.id.txtMeaning));
        assertFalse(text(detail, R.id.selected_word_txt).isEmpty());
    }

    @Test
    public void scanNeedsCameraAndImagePermissionsElseOpensAppSettings() {
        DualHindiMainActivity home = home();
        // Camera alone is not enough: either scan button opens the app's settings page until the
        // image permission is granted too.
        shadowOf(app()).grantPermissions(CAMERA);
        click(home, R.id.llcamera_scan);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
        click(home, R.id.llgallery_scan);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
        shadowOf(app()).grantPermissions(READ_MEDIA_IMAGES);
        click(home, R.id.llcamera_scan);
        // The "data" extra selects camera or gallery in DualHindiScanActivity.
        assertEquals("camera", started(DualHindiScanActivity.class).getStringExtra("data"));
        click(home, R.id.llgallery_scan);
        assertEquals("gallery", started(DualHindiScanActivity.class).getStringExtra("data"));
    }

    @Test
    public void shareRateMoreAppsAndPrivacyPolicy() {
        DualHindiMainActivity home = home();
        click(home, R.id.llShare);
        assertEquals(APP_PAGE, sharedText(next()));
        click(home, R.id.llRate);
        assertEquals(APP_PAGE, next().getDataString());
        click(home, R.id.llMore);
        assertEquals(STORE + "developer?id=Eltefen", next().getDataString());
        click(home, R.id.llPolicy);
        assertEquals("https://policy.example/privacy-policy.html", next().getDataString());
    }

    @Test
    public void drawerAndBottomBarItemsOpenTheirScreens() {
        DualHindiMainActivity home = home();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Drawer items and their screens are paired by index, so both arrays must keep the same
        // order and length.
        int[] items = {R.id.nav_fav, R.id.nav_word, R.id.nav_phar, R.id.nav_tran, R.id.nav_conv};
        Class<?>[] screens = {FavouritListActivity.class, DualQuoteActivity.class, ConversionPhrasesActivity.class,
                DualHindiOnlineTranslatorActivity.class, ConversationActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.performIdentifierAction(items[i], 0);
            started(screens[i]);
        }
        // No permission is granted in this test, so the camera item leads to the app's settings
        // page.
        drawer.performIdentifierAction(R.id.nav_camera, 0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
        drawer.performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(APP_PAGE, next().getDataString());
        drawer.performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());

        BottomNavigationView bottom = home.findViewById(R.id.bottom_navigation);
        // The text typed here is what the online item must hand over as "headtranslation".
        setText(home, R.id.searchEdt, "hello");
        bottom.setSelectedItemId(R.id.action_setting);
        assertEquals(APP_PAGE, next().getDataString());
        bottom.setSelectedItemId(R.id.action_online);
        assertEquals("hello", started(DualHindiOnlineTranslatorActivity.class).getStringExtra("headtranslation"));
    }

    @Test
    public void rateDialogShowsOnTheFifthStartOnly() {
        // Starts one to four show no dialog.
        for (int start = 1; start <= 4; start++) {
            home();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The fifth start shows the rate dialog; Rate now both dismisses it and opens the app's
        // store page.
        home();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.iv_rate_now).performClick();
        assertFalse(rate.isShowing());
        assertEquals(APP_PAGE, next().getDataString());
        // Forgets the earlier dialog so the sixth start's check is not fooled by it; the sixth
        // start must show none.
        ShadowDialog.reset();
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backClearsTheSearchThenShowsTheExitDialog() {
        DualHindiMainActivity home = home();
        setText(home, R.id.searchEdt, "go");
        // With text in the box, the first back press only clears it.
        home.onBackPressed();
        assertEquals("", text(home, R.id.searchEdt));
        // The exit dialog is a static field of the home activity, read directly here.
        Dialog exit = DualHindiMainActivity.exitDialog;
        assertFalse(exit.isShowing());
        home.onBackPressed();
        assertTrue(exit.isShowing());
        home.onBackPressed();
        assertFalse(exit.isShowing());

        // Each of the dialog's three buttons is then tried after reopening it. Close hides the
        // dialog, fit opens the app's store page, and exit hides it and finishes the home screen.
        home.onBackPressed();
        exit.findViewById(R.id.iv_close).performClick();
        assertFalse(exit.isShowing());
        home.onBackPressed();
        exit.findViewById(R.id.fit).performClick();
        assertEquals(APP_PAGE, next().getDataString());
        home.onBackPressed();
        exit.findViewById(R.id.iv_exit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }
}

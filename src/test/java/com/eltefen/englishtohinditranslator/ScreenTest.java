package com.eltefen.englishtohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.eltefen.englishtohinditranslator.ui.DualHindiMainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives the screens as a user does: starts, clicks, types, and opens what the app started. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected static final String STORE = "https://play.google.com/store/apps/";
    protected static final String APP_PAGE = STORE + "details?id=com.eltefen.englishtohinditranslator";

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static DualHindiMainActivity home() {
        return Robolectric.buildActivity(DualHindiMainActivity.class).setup().get();
    }

    /** The intent that the last action started. */
    protected static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The intent that the last action started, checked to be for the given screen. */
    protected static Intent started(Class<?> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that the last action started. */
    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types into the home search box and taps the first result. */
    protected static <T extends Activity> T searchAndOpen(String word, Class<T> screen) {
        DualHindiMainActivity home = home();
        setText(home, R.id.searchEdt, word);
        ((ListView) home.findViewById(R.id.wordList)).performItemClick(null, 0, 0);
        return open(screen);
    }

    protected static String sharedText(Intent chooser) {
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Lets background work post back to the main thread until the condition holds. */
    protected static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

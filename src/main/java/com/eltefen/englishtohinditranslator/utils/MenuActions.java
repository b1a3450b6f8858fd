/*
 * Builds the store intents for the menus from one base store address. Rate and share use the app's
 * details page for this package. More apps uses the developer page from a string resource, and the
 * two category pages are fixed paths.
 */
package com.eltefen.englishtohinditranslator.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.eltefen.englishtohinditranslator.R;

/**
 * The share, rate and store actions of the menus, each one intent.
 */
public class MenuActions {

    private static final String STORE = "https://play.google.com/store/apps/";
    private final Activity activity;

    public MenuActions(Activity activity) {
        this.activity = activity;
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE + "details?id=" + activity.getPackageName());
        // The chooser lets the user pick the receiving app each time, rather than a saved default.
        activity.startActivity(Intent.createChooser(intent, "Share To.."));
    }

    public void rateApp() {
        openStore("details?id=" + activity.getPackageName());
    }

    public void moreApps() {
        openStore("developer?id=" + activity.getString(R.string.developer_id));
    }

    public void openEntertainmentApps() {
        openStore("category/ENTERTAINMENT");
    }

    public void openEducationApps() {
        openStore("category/EDUCATION");
    }

    /**
     * Opens the page with ACTION_VIEW, so a browser or store app can handle it.
     */
    private void openStore(String page) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + page)));
    }
}

package com.eltefen.englishtohinditranslator;

import android.app.Application;

import com.eltefen.englishtohinditranslator.customutil.Prefs;

/**
 * Gives Prefs its context before any screen starts.
 */
public class DictionaryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.init(this);
    }
}

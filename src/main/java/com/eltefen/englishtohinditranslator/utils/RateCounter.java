/*
 * Reads and stores counts in Prefs under any key, starting from zero; rateKey is the key name, and
 * rateCount is static and not persisted.
 */
package com.eltefen.englishtohinditranslator.utils;

import com.eltefen.englishtohinditranslator.customutil.Prefs;

/**
 * Counts the app's starts towards the rate prompt.
 */
public class RateCounter {

    public static int rateCount;
    public static String rateKey = "rateCount";

    public static int getCount(String key) {
        return Prefs.getInt(key, 0);
    }

    public static void setCount(String key, int value) {
        Prefs.saveInt(key, value);
    }
}

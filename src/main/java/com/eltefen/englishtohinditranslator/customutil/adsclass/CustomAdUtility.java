package com.eltefen.englishtohinditranslator.customutil.adsclass;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.eltefen.englishtohinditranslator.customutil.Prefs;

public class CustomAdUtility {

    /**
     * Saves the installed version code in Prefs when it differs from the one saved at the last start.
     */
    public static void checkVersionCode(Activity activity) {
        try {
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            if (Prefs.getInt("versionCode", -1) != versionCode) {
                Prefs.saveInt("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

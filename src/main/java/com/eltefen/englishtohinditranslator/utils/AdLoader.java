/*
 * Loads ads for the activity it was built with. The native ad renders into the given container
 * once it arrives. The interstitial is created by initAds, fetched by loadAds and shown by showAd.
 * initAds must run before loadAds, whose field would otherwise be null.
 */
package com.eltefen.englishtohinditranslator.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.eltefen.englishtohinditranslator.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Audience Network ads of one screen: a native ad in a placeholder, and an interstitial.
 */
public class AdLoader {

    private final Activity activity;
    private InterstitialAd interstitialAd;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadNativeAd(final FrameLayout container) {
        final NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.native_placement_id));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Drops any placeholder content or earlier ad before adding the rendered one.
                container.removeAllViews();
                container.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged; the container keeps what it had.
                Log.e("AdLoader", adError.getErrorMessage());
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public void initAds() {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.interstitial_placement_id));
    }

    public void loadAds() {
        interstitialAd.loadAd();
    }

    public void showAd() {
        // Showing before the interstitial has loaded, or before initAds, does nothing.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}

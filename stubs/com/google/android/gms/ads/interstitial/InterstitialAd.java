// Stand-in for the Mobile Ads SDK's interstitial ad (see FullScreenAd).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Unlike the SDK's, show displays nothing here, only firing callbacks.
 */
public class InterstitialAd extends FullScreenAd {
    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.deliver(callback, new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        showAd(null);
    }
}

// Stand-in for the Mobile Ads SDK's interstitial preloader: a started preload (unless MobileAds.failLoads)
// keeps one ad ready per preload id, refilled at once when polled, until destroyed.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike the SDK's preloader, a poll here never empties the slot, so onAdsExhausted never fires
 * and isAdAvailable stays true until destroy.
 */
public class InterstitialAdPreloader {
    private static final Map<String, String> preloads = new ConcurrentHashMap<>();

    public static boolean start(String preloadId, PreloadConfiguration configuration, PreloadCallbackV2 callback) {
        MobileAds.post(() -> {
            if (MobileAds.failLoads) {
                callback.onAdFailedToPreload(preloadId, MobileAds.noFill());
            } else {
                preloads.put(preloadId, configuration.getAdUnitId());
                callback.onAdPreloaded(preloadId, new ResponseInfo());
            }
        });
        return true;
    }

    public static boolean isAdAvailable(String preloadId) {
        return preloads.containsKey(preloadId);
    }

    public static InterstitialAd pollAd(String preloadId) {
        String adUnitId = preloads.get(preloadId);
        return adUnitId == null ? null : new InterstitialAd(adUnitId);
    }

    public static void destroy(String preloadId) {
        preloads.remove(preloadId);
    }

    public static void destroyAll() {
        preloads.clear();
    }
}

// Stand-in for the Google Mobile Ads SDK entry point (the SDK's API is not served): initialize completes
// at once; every ad load is delivered on the main looper, and fails with a LoadAdError while a test sets failLoads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static volatile boolean failLoads = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }

    public static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (failLoads) callback.onAdFailedToLoad(noFill());
            else callback.onAdLoaded(ad);
        });
    }
}

// Stand-in for the Mobile Ads SDK's banner view: an empty view; a load reports loaded on the main looper,
// or the LoadAdError while MobileAds.failLoads is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (adListener == null) return;
            if (MobileAds.failLoads) adListener.onAdFailedToLoad(MobileAds.noFill());
            else adListener.onAdLoaded();
        });
    }
}

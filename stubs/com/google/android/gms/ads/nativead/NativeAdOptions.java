// Stand-in for the Mobile Ads SDK's native ad options (the stand-in's native ads have no media).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static final int MEDIA_ASPECT_RATIO_PORTRAIT = 3;

    public static class Builder {
        public Builder setMediaAspectRatio(int ratio) {
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}

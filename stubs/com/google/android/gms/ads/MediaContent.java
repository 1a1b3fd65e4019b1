// Stand-in for the Mobile Ads SDK's media content of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}

// Stand-in for the Mobile Ads SDK's video controller of a native ad's media.
package com.google.android.gms.ads;

public interface VideoController {
    boolean hasVideoContent();

    void mute(boolean mute);
}

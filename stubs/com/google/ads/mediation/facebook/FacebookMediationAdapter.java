// Stand-in for the Meta mediation adapter of the Mobile Ads SDK: only its class name is used (no ad comes from it).
package com.google.ads.mediation.facebook;

public class FacebookMediationAdapter {
}

// Stand-in for the Mobile Ads SDK's response info: the stand-in's ads come from no mediation adapter.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}

// Stand-in for the User Messaging Platform's consent form (never shown here).
package com.google.android.ump;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}

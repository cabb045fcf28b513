/*
 * Receives a loaded consent form, stores it on the splash activity, and either shows it or
 * continues the start. Showing it attaches a dismiss listener that loads the form again, so this
 * method runs once more after each dismissal until the status is no longer REQUIRED.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.galretra.development.SplashActivity;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity activity;

    public ConsentFormLoadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        System.out.println("LOAD KONSEN " + consentForm);
        SplashActivity splashActivity = this.activity;
        // The form is stored before the status check, so the activity holds it whether or not it
        // is shown now.
        splashActivity.consentForm = consentForm;
        if (splashActivity.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(splashActivity, new ConsentFormDismissListener(this));
        } else {
            SplashActivity.loadInterstitialOrNext(splashActivity);
        }
    }
}

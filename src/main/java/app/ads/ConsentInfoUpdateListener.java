/*
 * Runs after consent information is updated and chooses between loading the consent form and
 * skipping straight to the next splash step. The form load is wired to the load and failure
 * listeners, and each of them also ends in loadInterstitialOrNext, so every branch continues the
 * start.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.galretra.development.SplashActivity;

public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public ConsentInfoUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        // Availability is read from the activity's consentInfo, which must already be set when
        // this callback fires.
        if (splashActivity.consentInfo.isConsentFormAvailable()) {
            System.out.println("LOAD KONSEN TERSEDIA");
            UserMessagingPlatform.loadConsentForm(splashActivity, new ConsentFormLoadListener(splashActivity), new ConsentFormLoadFailListener(splashActivity));
        } else {
            System.out.println("LOAD KONSEN TIDAK TERSEDIA");
            SplashActivity.loadInterstitialOrNext(splashActivity);
        }
    }
}

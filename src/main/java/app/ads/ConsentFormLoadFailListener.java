/*
 * Handles a failed consent form load by logging the error and continuing the splash start through
 * loadInterstitialOrNext, as if no form were needed.
 */
package app.ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.galretra.development.SplashActivity;

public final class ConsentFormLoadFailListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final SplashActivity activity;

    public ConsentFormLoadFailListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        System.out.println("LOAD KONSEN FAIL " + formError);
        SplashActivity.loadInterstitialOrNext(this.activity);
    }
}

/*
 * Handles a failed consent information update by logging the error message and continuing the
 * splash start through loadInterstitialOrNext, so the start does not stop here.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.galretra.development.SplashActivity;

public final class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentInfoFailureListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        System.out.println("LOAD KONSEN FAIL 1 " + formError.getMessage());
        SplashActivity.loadInterstitialOrNext(this.activity);
    }
}

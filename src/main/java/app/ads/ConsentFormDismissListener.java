/*
 * Answers the consent form closing by loading the form again with fresh success and failure
 * listeners, so the status check in the load listener decides whether to show it once more or move
 * on.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.galretra.development.SplashActivity;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentFormLoadListener parent;

    public ConsentFormDismissListener(ConsentFormLoadListener consentFormLoadListener) {
        this.parent = consentFormLoadListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity activity = this.parent.activity;
        // The form error passed in is not examined, so the reload happens whether or not the
        // dismissal reported an error.
        UserMessagingPlatform.loadConsentForm(activity, new ConsentFormLoadListener(activity), new ConsentFormLoadFailListener(activity));
    }
}

/*
 * Runs after the AppLovin consent dialog closes and then starts the main screen through
 * SplashActivity.startMainDelayed.
 */
package app.ads;

import com.applovin.sdk.AppLovinUserService;
import com.galretra.development.SplashActivity;

public final class ConsentDismissListener implements AppLovinUserService.OnConsentDialogDismissListener {
    public final AppLovinInitListener parent;

    public ConsentDismissListener(AppLovinInitListener appLovinInitListener) {
        parent = appLovinInitListener;
    }

    @Override
    public void onDismiss() {
        System.out.println("CEK FIREBASE 5");
        // The activity is reached two parent hops up, through the AppLovinInitListener and then
        // its RemoteConfigListener.
        SplashActivity.startMainDelayed(parent.parent.activity, true);
    }
}

/*
 * Handles AppLovin SDK initialisation for the splash flow held by a RemoteConfigListener. When the
 * consent dialog state applies, it shows AppLovin's consent dialog and leaves navigation to
 * ConsentDismissListener. Otherwise it calls SplashActivity.startMainDelayed straight away.
 */
package app.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.galretra.development.SplashActivity;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final RemoteConfigListener parent;

    public AppLovinInitListener(RemoteConfigListener remoteConfigListener) {
        parent = remoteConfigListener;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        if (appLovinSdkConfiguration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
            System.out.println("CEK FIREBASE 4");
            RemoteConfigListener remoteConfigListener = parent;
            // The consent dialog is shown on the splash activity, and startMainDelayed runs only
            // after the user dismisses it.
            AppLovinSdk.getInstance(remoteConfigListener.activity.getApplicationContext()).getUserService().showConsentDialog(remoteConfigListener.activity, new ConsentDismissListener(this));
        } else if (appLovinSdkConfiguration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY) {
            System.out.println("CEK FIREBASE 6");
            SplashActivity.startMainDelayed(parent.activity, true);
        } else {
            System.out.println("CEK FIREBASE 7");
            SplashActivity.startMainDelayed(parent.activity, true);
        }
    }
}

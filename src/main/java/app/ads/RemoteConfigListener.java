/*
 * Handles the finished remote config fetch and drives the splash start from it. On success it
 * parses a JSON config whose key comes from a string resource, may open a redirect URL and close
 * the activity, reads a second JSON block into static fields of MyApplication, then picks the next
 * step by ad provider. A failed fetch and a JSON parse error both end in the same on-screen error
 * state with back navigation allowed.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galretra.development.MyApplication;
import com.galretra.development.R;
import com.galretra.development.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigListener implements OnCompleteListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigListener(SplashActivity splashActivity, FirebaseRemoteConfig firebaseRemoteConfig) {
        this.activity = splashActivity;
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        boolean isSuccessful = task.isSuccessful();
        SplashActivity splashActivity = this.activity;
        if (isSuccessful) {
            try {
                // Any missing key or malformed JSON below throws JSONException, which is caught as
                // a whole, but static fields assigned before the throw stay set.
                String string = splashActivity.getString(R.string.remote_config_var);
                MyApplication.remoteConfigJson = new JSONObject(firebaseRemoteConfig.getString(string));
                MyApplication.appName = MyApplication.remoteConfigJson.getString("app_name");

                // The redirect check runs only when both keys are present; with either missing the
                // start continues normally.
                if (MyApplication.remoteConfigJson.has("link_redirect") && MyApplication.remoteConfigJson.has("is_app_suspended")) {
                    MyApplication.developerStoreUrl = MyApplication.remoteConfigJson.getString("link_redirect");
                    MyApplication.isAdsLoaded = MyApplication.remoteConfigJson.getBoolean("is_app_suspended");
                    
                    // When this flag is true, the activity opens the redirect URL and finishes,
                    // and the start goes no further.
                    if (MyApplication.isAdsLoaded) {
                        splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.developerStoreUrl)));
                        splashActivity.finish();
                        return;
                    }
                }

                // The second block is read from the fixed key data_apps and must hold url_apps,
                // developer_id and the apps array.
                string = "data_apps";
                JSONObject dataAppsJson = new JSONObject(firebaseRemoteConfig.getString(string));
                MyApplication.appsBaseUrl = dataAppsJson.getString("url_apps");
                MyApplication.developerId = dataAppsJson.getString("developer_id");
                MyApplication.configArray = dataAppsJson.getJSONArray("apps");

                // Consent is prepared when the provider is admob, or unity with isMobileAdsEnabled
                // true; unity with it false falls into the branches below. adProvider must be
                // non-null, since equals is called on it.
                if (!MyApplication.adProvider.equals("admob") && (!MyApplication.adProvider.equals("unity") || !MyApplication.isMobileAdsEnabled)) {
                    if (MyApplication.adProvider.equals("startapp")) {
                        SplashActivity.loadInterstitialOrNext(splashActivity);
                    } else if (MyApplication.adProvider.equals("applovin")) {
                        System.out.println("CEK FIREBASE 3");
                        final Context applicationContext = splashActivity.getApplicationContext();
                        // The AppLovin init listener gets this object, so it can reach the
                        // activity and config once the SDK reports back.
                        AppLovinInitListener lovinInitListener = new AppLovinInitListener(this);
                        AppLovinSdk.initializeSdk(applicationContext, lovinInitListener);
                    } else {
                        // Any provider not matched above goes straight to the delayed main screen,
                        // with false as its flag.
                        SplashActivity.startMainDelayed(splashActivity,  false);
                        System.out.println("CEK FIREBASE 8");
                    }
                } else  SplashActivity.prepareConsent(splashActivity);
            }catch (JSONException e) {
                // Hides the progress bar and logo and enlarges the text so only the error message
                // remains, and sets isDebugMode true.
                splashActivity.isBackAllowed = true;
                System.out.println("CEK_ERRPR 2 ; " + e.getMessage());
                e.printStackTrace();
                splashActivity.progressBar.setVisibility(View.GONE);
                splashActivity.logoImage.setVisibility(View.GONE);
                splashActivity.percentText.setTextSize(18.0F);
                MyApplication.isDebugMode = true;
                splashActivity.percentText.setText("Loading data error\nPlease restart \nOr clear data this app");
            }
        } else {
            // Same error state as the parse failure, reached when the fetch task itself did not
            // succeed.
            splashActivity.isBackAllowed = true;
            System.out.println("CEK_ERRPR 3 ; ");
            splashActivity.progressBar.setVisibility(View.GONE);
            splashActivity.logoImage.setVisibility(View.GONE);
            splashActivity.percentText.setTextSize(18.0F);
            MyApplication.isDebugMode = true;
            splashActivity.percentText.setText("Loading data error\nPlease restart \nOr clear data this app");
        }
    }
}

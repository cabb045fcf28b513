/*
 * Unity Ads show callbacks for the Interstitial_Return placement in MainActivity. They track
 * AdManager's static showInProgress and isInterstitialShowing flags. Start marks the interstitial
 * as on screen. Completion and failure both clear showInProgress and load the placement again with
 * a new MainUnityLoadListener, so another ad is requested after every show attempt.
 */
package app.ads;

import com.galretra.development.MainActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;


public final class MainUnityShowListener implements IUnityAdsShowListener {
    public final MainActivity activity;

    public MainUnityShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        System.out.println("UNITY_CEK : HIDDEN RETURN");
        // Only completion clears isInterstitialShowing; the failure path leaves it as it was.
        AdManager.isInterstitialShowing = false;
        AdManager.showInProgress = false;
        activity.getClass();
        UnityAds.load("Interstitial_Return", new MainUnityLoadListener(activity));
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        System.out.println("UNITY_CEK : SHOW RETURN FAILED");
        System.out.println("UNITY_CEK : " + error.toString() + " | " + placementId + " | " + message);
        AdManager.showInProgress = false;
        activity.getClass();
        UnityAds.load("Interstitial_Return", new MainUnityLoadListener(activity));
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        System.out.println("UNITY_CEK : SHOW RETURN SUCCESS");
        AdManager.isInterstitialShowing = true;
        // showInProgress is cleared as soon as the ad starts, not when it finishes.
        AdManager.showInProgress = false;
    }
}

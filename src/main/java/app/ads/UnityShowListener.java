/*
 * Unity Ads show callbacks for the Interstitial_Return placement shown from ImageViewer. Starting
 * the show sets AdManager.isInterstitialShowing and clears showInProgress. Completion clears both
 * flags, while failure clears only showInProgress. Each of those two then loads the placement
 * again with a new UnityLoadListener, so another ad is requested after every show attempt.
 */
package app.ads;

import com.galretra.development.ImageViewer;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;


public final class UnityShowListener implements IUnityAdsShowListener {
    public final ImageViewer viewer;

    public UnityShowListener(ImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        System.out.println("UNITY_CEK : HIDDEN RETURN");
        AdManager.isInterstitialShowing = false;
        AdManager.showInProgress = false;
        ImageViewer activity = this.viewer;
        // The result is discarded. The call only makes a null viewer throw NullPointerException
        // before load is called.
        activity.getClass();
        UnityAds.load("Interstitial_Return", new UnityLoadListener(activity));
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        System.out.println("UNITY_CEK : SHOW RETURN FAILED");
        // The error, placement and message are printed together on one line.
        System.out.println("UNITY_CEK : " + error.toString() + " | " + placementId + " | " + message);
        AdManager.showInProgress = false;
        ImageViewer activity = this.viewer;
        activity.getClass();
        UnityAds.load("Interstitial_Return", new UnityLoadListener(activity));
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        System.out.println("UNITY_CEK : SHOW RETURN SUCCESS");
        // The flag is set when the ad starts. It is cleared only by onUnityAdsShowComplete.
        AdManager.isInterstitialShowing = true;
        AdManager.showInProgress = false;
    }
}

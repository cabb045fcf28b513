/*
 * Unity Ads load callback for ImageViewer's interstitial. It records the outcome in the static
 * AdManager.unityInterstitialLoaded flag. On failure it also starts an InterstitialRetryTimer,
 * which loads the placement again after five seconds.
 */
package app.ads;

import com.galretra.development.ImageViewer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final ImageViewer activity;

    public UnityLoadListener(ImageViewer activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        System.out.println("UNITY_CEK : INTERS RETURN LOADED");
        // The flag is static, so the latest result from any instance overwrites the earlier one.
        AdManager.unityInterstitialLoaded = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        System.out.println("UNITY_CEK : INTERS RETURN FAIL TO LOADED");
        AdManager.unityInterstitialLoaded = false;
        // The timer receives this listener only so it can reach the same ImageViewer for the next
        // load.
        new InterstitialRetryTimer(this).start();
    }
}

/*
 * Tracks whether a Unity Ads interstitial load succeeded by setting the shared
 * AdManager.isUnityLoaded flag. After any failure it starts a MainInterstitialRetryTimer.
 */
package app.ads;

import com.galretra.development.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class MainUnityLoadListener implements IUnityAdsLoadListener {
    public final MainActivity activity;

    public MainUnityLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String adUnitId) {
        System.out.println("UNITY_CEK : INTERS RETURN LOADED");
        AdManager.isUnityLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String adUnitId, UnityAds.UnityAdsLoadError error, String desc) {
        System.out.println("UNITY_CEK : INTERS RETURN FAIL TO LOADED");
        AdManager.isUnityLoaded = false;
        // A new retry timer is started on every failure, with this listener passed to it.
        new MainInterstitialRetryTimer(this).start();
    }
}

/*
 * Receives Unity Ads initialisation results; success is ignored, and a failure prints the error
 * enum twice to standard output.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationComplete() {
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        System.out.println("UNITY_CEK Initial : " + unityAdsInitializationError.toString());
        System.out.println("UNITY_CEK S : " + unityAdsInitializationError.toString());
    }
}

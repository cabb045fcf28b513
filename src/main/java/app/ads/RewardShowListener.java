package app.ads;

import com.galretra.development.ImageViewer;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity show listener of the "Reward_Video" placement: a completed video unlocks image imageId.
 * The placement is used up either way, so the next video is loaded.
 */
public final class RewardShowListener implements IUnityAdsShowListener {
    public final ImageViewer viewer;
    public final int imageId;

    public RewardShowListener(ImageViewer viewer, int imageId) {
        this.viewer = viewer;
        this.imageId = imageId;
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        System.out.println("UNITY_CEK : REWARD FAILED " + error + " | " + message);
        viewer.unityRewardLoaded = false;
        viewer.loadUnityReward();
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            viewer.unlockImage(imageId);
        }
        viewer.unityRewardLoaded = false;
        viewer.loadUnityReward();
    }
}

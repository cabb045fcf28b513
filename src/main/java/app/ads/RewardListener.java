/*
 * Unlocks image imageId in the owning ImageViewer when a reward is granted, whether AdMob reports
 * an earned reward or StartApp reports a finished video; both paths call the same unlockImage.
 */
package app.ads;

import com.galretra.development.ImageViewer;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/** AdMob reward listener and StartApp video listener: the earned reward unlocks image imageId. */
public final class RewardListener implements OnUserEarnedRewardListener, VideoListener {
    public final ImageViewer viewer;
    public final int imageId;

    public RewardListener(ImageViewer viewer, int imageId) {
        this.viewer = viewer;
        this.imageId = imageId;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        viewer.unlockImage(imageId);
    }

    @Override
    public final void onVideoCompleted() {
        // A completed video alone counts as earned.
        viewer.unlockImage(imageId);
    }
}

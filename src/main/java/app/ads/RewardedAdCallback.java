package app.ads;

import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the viewer's AdMob rewarded ad. A rewarded ad shows once, so when it is
 * dismissed or fails to show the next one is loaded.
 */
public final class RewardedAdCallback extends FullScreenContentCallback {
    public final ImageViewer viewer;
    public final int mode;

    public RewardedAdCallback(ImageViewer viewer, int mode) {
        this.viewer = viewer;
        this.mode = mode;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        viewer.rewardedAd = null;
        viewer.loadRewardedAd(MyApplication.adUnitRewarded);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        System.out.println("CEK_REWARD : " + error.getMessage());
        onAdDismissedFullScreenContent();
    }
}

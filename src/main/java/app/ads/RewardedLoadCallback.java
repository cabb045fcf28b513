/*
 * Routes the result of a rewarded ad load to one of four kinds of owner, chosen by an integer type
 * given at construction. For the manager and the image viewer, failures are counted and the load
 * is retried, and a success is stored on the target. For the two adapter request kinds, the event
 * listener is told, the ad is given the full-screen callback and placed in the wrapper, and an
 * optional load listener is notified.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    /**
     * Sets the cast applied to target: 0 RewardedAdManager, 1 ImageViewer, 2
     * gmaadapter.RewardedLoadHolder, any other value gmaadapteralt.RewardedRequest; a mismatched
     * pair throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public RewardedLoadCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int errorCode = loadAdError.getCode();
        switch (this.type) {
            case 0: {
                RewardedAdManager rewardedAdManager = ((RewardedAdManager) this.target);
                // Worked count: failures one and two leave the count at 1 and 2, below 3, so
                // MyApplication.adUnitAppOpen is loaded again. The third failure makes it 3, so
                // rewardedAd is cleared and the fixed unit string is loaded. Later failures keep
                // the count at 3 or more and always take the fixed unit.
                rewardedAdManager.rewardedRetryCount++;
                if (rewardedAdManager.rewardedRetryCount < 3)
                    rewardedAdManager.loadRewardedAd(MyApplication.adUnitAppOpen);
                else {
                    rewardedAdManager.rewardedAd = null;
                    rewardedAdManager.loadRewardedAd("ca-app-pub-3940256099942544/5224354917");
                }
                break;
            }
            case 1: {
                ImageViewer imageViewer = ((ImageViewer) this.target);
                // Same counting as type 0, kept in the ImageViewer's own rewardedRetryCount, so
                // the two owners retry independently.
                imageViewer.rewardedRetryCount++;
                if (imageViewer.rewardedRetryCount < 3)
                    imageViewer.loadRewardedAd(MyApplication.adUnitAppOpen);
                else {
                    imageViewer.rewardedAd = null;
                    imageViewer.loadRewardedAd("ca-app-pub-3940256099942544/5224354917");
                }
                break;
            }
            case 2:
                ((gmaadapter.RewardedLoadHolder) this.target).adEventListener.onAdFailedToLoad(errorCode, loadAdError.toString());
                break;
            default:
                ((gmaadapteralt.RewardedRequest) this.target).adEventListener.onAdFailedToLoad(errorCode, loadAdError.toString());
                break;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        switch (this.type) {
            case 0:
                ((RewardedAdManager) this.target).rewardedAd = rewardedAd;
                break;
            case 1:
                ((ImageViewer) this.target).rewardedAd = rewardedAd;
                break;
            case 2: {
                gmaadapter.RewardedLoadHolder rewardedLoadHolder = (gmaadapter.RewardedLoadHolder) this.target;
                rewardedLoadHolder.adEventListener.onAdLoaded();
                // The full-screen callback is attached before the ad is stored in the wrapper, and
                // the optional load listener is told last.
                rewardedAd.setFullScreenContentCallback(rewardedLoadHolder.adCallback);
                rewardedLoadHolder.adWrapper.ad = rewardedAd;
                adcallbacks.AdLoadListener adLoadListener = rewardedLoadHolder.loadListener;
                if (adLoadListener != null)
                    adLoadListener.onAdLoaded();
                break;
            }
            default: {
                gmaadapteralt.RewardedRequest rewardedRequest = (gmaadapteralt.RewardedRequest) this.target;
                rewardedRequest.adEventListener.onAdLoaded();
                rewardedAd.setFullScreenContentCallback(rewardedRequest.adCallback);
                rewardedRequest.adWrapper.ad = rewardedAd;
                adcallbacks.AdLoadListener adLoadListener = rewardedRequest.loadListener;
                if (adLoadListener != null)
                    adLoadListener.onAdLoaded();
                break;
            }
        }
    }
}

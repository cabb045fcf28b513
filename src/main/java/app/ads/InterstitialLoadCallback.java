/*
 * Routes the result of an interstitial ad load to one of four kinds of owner, chosen by an integer
 * type given at construction. Two kinds store the ad or its absence on a field of the target. The
 * other two are adapter request objects: their event listener is told first, then the ad gets
 * their full-screen callback, is placed in their wrapper, and an optional load listener is
 * notified.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galretra.development.SplashActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Sets the cast applied to target: 0 RewardedAdManager, 1 SplashActivity, 2
     * gmaadapter.InterstitialLoadHolder, any other value gmaadapteralt.InterstitialRequest; a
     * mismatched pair throws ClassCastException when a callback arrives.
     */
    public final int type;
    public final Object target;

    public InterstitialLoadCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError){
        int errorCode = loadAdError.getCode();
        switch (this.type) {
            case 0:
                // For type 0 a failure changes nothing, so the manager keeps whatever
                // interstitialAd it held before.
                break;
            case 1: {
                SplashActivity splashActivity = ((SplashActivity) this.target);
                splashActivity.interstitialAd = null;
                // The splash activity ends with interstitialAd null and isAdLoaded true, the same
                // flag value a success path would not set here.
                splashActivity.isAdLoaded = true;
                break;
            }
            case 2:
                ((gmaadapter.InterstitialLoadHolder) this.target).adEventListener.onAdFailedToLoad(errorCode, loadAdError.toString());
                break;
            default:
                ((gmaadapteralt.InterstitialRequest) this.target).adEventListener.onAdFailedToLoad(errorCode, loadAdError.toString());
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.type) {
            case 0:
                ((RewardedAdManager) this.target).interstitialAd = interstitialAd;
                break;
            case 1: {
                SplashActivity splashActivity = ((SplashActivity) this.target);
                splashActivity.interstitialAd = interstitialAd;
                break;
            }
            case 2: {
                gmaadapter.InterstitialLoadHolder interstitialLoadHolder = (gmaadapter.InterstitialLoadHolder) this.target;
                interstitialLoadHolder.adEventListener.onAdLoaded();
                // The full-screen callback is attached before the ad is stored, so it is in place
                // before anything can reach the ad through the wrapper.
                interstitialAd.setFullScreenContentCallback(interstitialLoadHolder.adCallback);
                interstitialLoadHolder.adWrapper.ad = interstitialAd;
                adcallbacks.AdLoadListener adLoadListener = interstitialLoadHolder.loadListener;
                // loadListener is optional, and it is notified only after the ad is stored in the
                // wrapper.
                if (adLoadListener != null)
                    adLoadListener.onAdLoaded();
                break;
            }
            default: {
                gmaadapteralt.InterstitialRequest interstitialRequest = (gmaadapteralt.InterstitialRequest) this.target;
                interstitialRequest.adEventListener.onAdLoaded();
                // Same order as type 2: event listener, full-screen callback, wrapper, then the
                // optional load listener.
                interstitialAd.setFullScreenContentCallback(interstitialRequest.adCallback);
                interstitialRequest.adWrapper.ad = interstitialAd;
                adcallbacks.AdLoadListener adLoadListener = interstitialRequest.loadListener;
                if (adLoadListener != null)
                    adLoadListener.onAdLoaded();
                break;
            }
        }
    }
}

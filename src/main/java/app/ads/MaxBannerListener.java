/*
 * AppLovin MAX banner listener for MainActivity. A successful load sets maxBannerLoaded. A load or
 * display failure starts a BannerRetryTimer, which reloads the banner after five seconds. All
 * other events are ignored.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.galretra.development.MainActivity;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final MainActivity activity;

    public MaxBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        new BannerRetryTimer(this, 1).start();
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        new BannerRetryTimer(this, 0).start();
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // This listener only ever sets the flag to true. Later failures leave it unchanged.
        this.activity.maxBannerLoaded = true;
    }
}

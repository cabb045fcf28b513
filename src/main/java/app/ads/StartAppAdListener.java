/*
 * StartApp SDK display listener that keeps AdManager's static flags current. A displayed ad counts
 * the show and marks an ad as on screen. A hidden ad clears those flags and the manager's
 * startAppAd before calling reloadAd. A failure to display calls only reloadAd. Its
 * AdDismissListener.onDismiss does nothing.
 */
package app.ads;

import com.galretra.development.SplashActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppAdListener implements AdDisplayListener, AdDismissListener {
    public final AdManager manager;

    public StartAppAdListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void adClicked(Ad ad) {
    }

    @Override
    public final void adDisplayed(Ad ad) {
        SplashActivity.splashCounter++;
        AdManager.isInterstitialShowing = true;
        AdManager.isAdShowing = true;
        AdManager.adShowCount++;
    }

    @Override
    public final void adHidden(Ad ad) {
        AdManager.isInterstitialShowing = false;
        AdManager adManager = this.manager;
        // The manager's reference is dropped before reloadAd, so the hidden ad is not kept.
        adManager.startAppAd = null;
        AdManager.isAdShowing = false;
        adManager.reloadAd();
    }

    @Override
    public final void adNotDisplayed(Ad ad) {
        this.manager.reloadAd();
    }
}

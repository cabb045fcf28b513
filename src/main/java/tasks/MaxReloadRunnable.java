package tasks;

import app.ads.MaxInterstitialListener;

/**
 * The delayed reload of MaxInterstitialListener's backoff: loads the manager's MAX interstitial
 * again.
 */
public final class MaxReloadRunnable implements Runnable {
    public final MaxInterstitialListener listener;
    public final int mode;

    public MaxReloadRunnable(MaxInterstitialListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final void run() {
        listener.manager.maxInterstitialAd.loadAd();
    }
}

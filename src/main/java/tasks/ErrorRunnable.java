package tasks;

import app.ads.MaxInterstitialListener;

/**
 * The delayed reload of MaxInterstitialListener's backoff: loads the manager's MAX interstitial
 * again.
 */
public final class ErrorRunnable implements Runnable {
    public final MaxInterstitialListener listener;
    public final int mode;

    public ErrorRunnable(MaxInterstitialListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final void run() {
        listener.manager.maxInterstitialAd.loadAd();
    }
}

package app.runnables;

import app.ads.AdDismissListener;
import app.ads.SplashNavigationTimer;

import com.galretra.development.SplashActivity;

/**
 * Given to showAdIfAvailable at the end of the splash: once the app-open ad is dismissed, or fails
 * to show, the main screen opens and the splash finishes.
 */
public final class SplashAdDismissListener implements AdDismissListener {
    public final SplashNavigationTimer timer;
    public final int mode;

    public SplashAdDismissListener(SplashNavigationTimer timer, int mode) {
        this.timer = timer;
        this.mode = mode;
    }

    @Override
    public final void onDismiss() {
        SplashActivity activity = timer.activity;
        activity.handler.removeCallbacks(activity.splashRunnable);
        activity.startActivity(activity.mainIntent);
        activity.finish();
    }
}

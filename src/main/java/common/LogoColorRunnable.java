package common;

import android.graphics.Color;

import com.galretra.development.SplashActivity;

/**
 * The splash's colour animation: each run moves the logo's green channel one step from 0 to
 * progressCap (then starts over), with red hexRed, blue progressTarget and alpha hexAlpha, and
 * posts itself again until the splash finishes.
 */
public final class LogoColorRunnable implements Runnable {
    public final SplashActivity activity;
    public final int mode;

    public LogoColorRunnable(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.progressCount = activity.progressCount >= activity.progressCap ? 0 : activity.progressCount + 1;
        activity.hexGreen = SplashActivity.toHex(activity.progressCount);
        activity.hexBlue = SplashActivity.toHex(activity.progressTarget);
        activity.logoImage.setColorFilter(Color.parseColor("#" + activity.hexAlpha + activity.hexRed + activity.hexGreen + activity.hexBlue));
        activity.handler.postDelayed(this, 20L);
    }
}

package app.actions;

import android.view.View;

import app.ads.SplashCountdownTimer;

import com.galretra.development.SplashActivity;

/**
 * The splash's retry button, shown when the app-open ad has not shown in time: it moves the user
 * on to the main screen.
 */
public final class SkipClickListener implements View.OnClickListener {
    public final SplashCountdownTimer timer;
    public final int mode;

    public SkipClickListener(SplashCountdownTimer timer, int mode) {
        this.timer = timer;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity activity = timer.activity;
        activity.handler.removeCallbacks(activity.splashRunnable);
        activity.startActivity(activity.mainIntent);
        activity.finish();
    }
}

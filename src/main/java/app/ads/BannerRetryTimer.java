/*
 * Waits five seconds, then asks the MAX banner view of its listener's activity to load again. Both
 * modes take this same action.
 */
package app.ads;

import android.os.CountDownTimer;

public final class BannerRetryTimer extends CountDownTimer {
    public final  int mode;
    public final MaxBannerListener owner;

    public BannerRetryTimer(MaxBannerListener owner, int mode) {
        // Total of 5000 ms with 1000 ms ticks. Ticks do nothing, so only onFinish has an effect.
        super(5000L, 1000L);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        MaxBannerListener listener = this.owner;
        switch (mode) {
            case 0:
                listener.activity.maxAdView.loadAd();
                return;
            default:
                listener.activity.maxAdView.loadAd();
                return;
        }
    }
}

/*
 * One-shot CountDownTimer that, when it runs out, performs one of five deferred actions chosen by
 * actionId. It casts target to the type that action expects. It ticks once per second but does
 * nothing on a tick; only onFinish does work.
 */
package app.ads;

import android.os.CountDownTimer;

import app.tasks.MainActivityTaskHolder;

import com.galretra.development.MainActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public final class DelayedActionTimer extends CountDownTimer {
    public final int actionId;
    public final Object target;

    public DelayedActionTimer(Object target, long millisInFuture, int actionId) {
        super(millisInFuture, 1000L);
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onFinish() {
        // actionId must match target's runtime type: 0 needs an AdManagerHolder, 1 a
        // PendingAdAction, 2 an AdViewListener, 3 a MainActivityTaskHolder, and any other value a
        // BannerViewListener. A mismatch throws ClassCastException.
        switch (actionId) {
            case 0:
                AdManager adManager = (AdManager) ((AdManagerHolder) target).manager;
                // Case 0 replaces the manager's StartAppAd with a new one and loads it, passing a
                // fresh holder with action 0 as the load listener.
                adManager.startAppAd = new StartAppAd(adManager.context);
                adManager.startAppAd.loadAd(new AdManagerHolder(adManager, 0));
                return;
            case 1:
                PendingAdAction pendingAdAction = (PendingAdAction) target;
                pendingAdAction.owner.listener.onAction(pendingAdAction.payload);
                return;
            case 2: {
                ((MainActivity) ((AdViewListener) target).target).retryAdView();
                return;
            }
            case 3: {
                ((MainActivity) ((MainActivityTaskHolder) target).target).retryTask();
                return;
            }
            default: {
                ((BannerViewListener) target).activity.retryBanner();
                return;
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}

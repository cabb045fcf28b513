package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.galretra.development.MyApplication;

/**
 * Banner listener whose mode picks the behaviour. Mode 0 counts clicks only, mode 1 forwards
 * events to a Z1.d_2, and any other mode to a d2.c_2. target must match that type or the cast
 * throws ClassCastException.
 */
public final class AdViewListener extends AdListener {
    public final int mode;
    public final Object target;

    public AdViewListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Mode 0 clicks feed MyApplication.counter. Apart from load failure, mode 0
                // ignores every other event.
                MyApplication.counter++;
                return;
            case 1:
                // Only click and load call super before forwarding. Closed, impression and opened
                // do not.
                super.onAdClicked();
                ((Z1.d_2) target).c.onAdClicked();
                return;
            default:
                super.onAdClicked();
                ((d2.c_2) target).c.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                break;
            case 1:
                ((Z1.d_2) target).c.onAdClosed();
                break;
            default:
                ((d2.c_2) target).c.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Code and message are read before the switch, so both forwarding modes pass the same
        // values.
        String customMessage = error.getMessage();
        int errorCode = error.getCode();
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Starts a 5000 ms DelayedActionTimer with mode 2. Nothing else happens on failure
                // in this mode.
                new DelayedActionTimer(this, 5000L, 2).start();
                return;
            case 1:
                Z1.d_2 adWrapper = (Z1.d_2) target;
                Z1.c_2 adContainer = adWrapper.d;
                ViewGroup parent = adContainer.g;
                // The AdView is detached from its parent before the failure is forwarded. If
                // either is null, removal is skipped, but the failure is still forwarded.
                if (parent != null) {
                    AdView adView = adContainer.j;
                    if (adView != null) {
                        parent.removeView(adView);
                    }
                }
                adWrapper.c.onAdFailedToLoad(errorCode, customMessage);
                return;
            default:
                d2.c_2 adWrapper2 = (d2.c_2) target;
                d2.b_2 adContainer2 = adWrapper2.d;
                ViewGroup parent2 = adContainer2.g;
                if (parent2 != null) {
                    AdView adView2 = adContainer2.j;
                    if (adView2 != null) {
                        parent2.removeView(adView2);
                    }
                }
                adWrapper2.c.onAdFailedToLoad(errorCode, customMessage);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                break;
            case 1:
                ((Z1.d_2) target).c.onAdImpression();
                break;
            default:
                ((d2.c_2) target).c.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                break;
            case 1:
                super.onAdLoaded();
                ((Z1.d_2) target).c.onAdLoaded();
                break;
            default:
                super.onAdLoaded();
                ((d2.c_2) target).c.onAdLoaded();
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                break;
            case 1:
                ((Z1.d_2) target).c.onAdOpened();
                break;
            default:
                ((d2.c_2) target).c.onAdOpened();
                return;
        }
    }
}

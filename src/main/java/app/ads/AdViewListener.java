/*
 * Routes Google Mobile Ads banner events by mode. Mode 0 only tallies clicks and, after a failed
 * load, starts a delayed action. The two adapter modes pass each event to the adEventListener held
 * by their target. On a failed load, the adapter modes first detach the slot's AdView from its
 * parent view and then report the error code and message. The target is cast at each event, not in
 * the constructor, so a target of the wrong type throws only when the first forwarded event
 * arrives.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.galretra.development.MyApplication;

/**
 * Banner listener whose mode picks the behaviour. Mode 0 counts clicks only, mode 1 forwards
 * events to a gmaadapter.BannerLoadHolder, and any other mode to a gmaadapteralt.BannerRequest.
 * target must match that type or the cast throws ClassCastException.
 */
public final class AdViewListener extends AdListener {
    /**
     * Picks the branch in every callback: 0, 1 or any other value. The field is final, so a
     * listener keeps the same behaviour for its whole life.
     */
    public final int mode;
    /**
     * Stored as Object and cast on each call. Mode 0 never reads it.
     */
    public final Object target;

    public AdViewListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0:
                // Mode 0 clicks feed MyApplication.counter. Apart from load failure, mode 0
                // ignores every other event.
                MyApplication.counter++;
                return;
            case 1:
                // On clicks and loads, the base AdListener handler runs before the event is
                // forwarded. Closed, impression and opened events skip the base handler.
                super.onAdClicked();
                ((gmaadapter.BannerLoadHolder) target).adEventListener.onAdClicked();
                return;
            default:
                super.onAdClicked();
                ((gmaadapteralt.BannerRequest) target).adEventListener.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((gmaadapter.BannerLoadHolder) target).adEventListener.onAdClosed();
                break;
            default:
                ((gmaadapteralt.BannerRequest) target).adEventListener.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Code and message are read once, before the switch, but only the adapter modes pass them
        // on.
        String customMessage = error.getMessage();
        int errorCode = error.getCode();
        switch (mode) {
            case 0:
                // Starts a 5000 ms DelayedActionTimer built with this listener and code 2. Nothing
                // is forwarded in this mode.
                new DelayedActionTimer(this, 5000L, 2).start();
                return;
            case 1:
                gmaadapter.BannerLoadHolder adWrapper = (gmaadapter.BannerLoadHolder) target;
                gmaadapter.BannerLoadSlot adContainer = adWrapper.slot;
                ViewGroup parent = adContainer.parent;
                // The banner is removed only when both the parent and the AdView are present. If
                // either is null, removal is skipped, but the failure is still reported below.
                if (parent != null) {
                    AdView adView = adContainer.adView;
                    if (adView != null) {
                        parent.removeView(adView);
                    }
                }
                // Reported after the removal, so the adapter listener already sees the view gone
                // from the layout.
                adWrapper.adEventListener.onAdFailedToLoad(errorCode, customMessage);
                return;
            default:
                // The same detach-then-report sequence as mode 1, applied to the BannerRequest
                // types.
                gmaadapteralt.BannerRequest adWrapper2 = (gmaadapteralt.BannerRequest) target;
                gmaadapteralt.BannerRequestSlot adContainer2 = adWrapper2.slot;
                ViewGroup parent2 = adContainer2.parent;
                if (parent2 != null) {
                    AdView adView2 = adContainer2.adView;
                    if (adView2 != null) {
                        parent2.removeView(adView2);
                    }
                }
                adWrapper2.adEventListener.onAdFailedToLoad(errorCode, customMessage);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((gmaadapter.BannerLoadHolder) target).adEventListener.onAdImpression();
                break;
            default:
                ((gmaadapteralt.BannerRequest) target).adEventListener.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                break;
            case 1:
                super.onAdLoaded();
                ((gmaadapter.BannerLoadHolder) target).adEventListener.onAdLoaded();
                break;
            default:
                super.onAdLoaded();
                ((gmaadapteralt.BannerRequest) target).adEventListener.onAdLoaded();
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (mode) {
            case 0:
                break;
            case 1:
                ((gmaadapter.BannerLoadHolder) target).adEventListener.onAdOpened();
                break;
            default:
                ((gmaadapteralt.BannerRequest) target).adEventListener.onAdOpened();
                return;
        }
    }
}

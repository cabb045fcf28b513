package app.ads;

import com.galretra.development.SplashActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * StartApp load listener. Mode 2: manager is the SplashActivity, whose isStartAppLoaded a received
 * ad sets (SplashProgressTimer goes on either way). Mode 0: manager is the AdManager, and a failed
 * load reloads after 5 s through DelayedActionTimer 0.
 */
public final class AdManagerHolder implements AdEventListener {
    public final Object manager;
    public final int mode;

    public AdManagerHolder(Object manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public final void onReceiveAd(Ad ad) {
        switch (mode) {
            case 2:
                ((SplashActivity) manager).isStartAppLoaded = true;
                return;
            default:
                System.out.println("CEK STARTAPP : loaded");
        }
    }

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        switch (mode) {
            case 2:
                System.out.println("CEK STARTAPP SPLASH : failed");
                return;
            default:
                new DelayedActionTimer(this, 5000L, 0).start();
        }
    }
}

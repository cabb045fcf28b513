package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import adstubs.StandIn;

/**
 * Stand-in for StartApp's StartAppAd (stubs/): a load reports received (or failed while
 * StandIn.failLoads is set); a show of a ready ad reports displayed, the video's completion when a
 * video listener is set, then hidden. An ad shows once.
 */
public class StartAppAd extends Ad {
    boolean ready;
    VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        boolean fail = StandIn.failLoads;
        StandIn.post(() -> {
            ready = !fail;
            if (fail) listener.onFailedToReceiveAd(this);
            else listener.onReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean showAd(AdDisplayListener listener) {
        boolean shown = ready;
        ready = false;
        StandIn.post(() -> {
            if (!shown) {
                listener.adNotDisplayed(this);
                return;
            }
            listener.adDisplayed(this);
            if (videoListener != null) videoListener.onVideoCompleted();
            listener.adHidden(this);
        });
        return shown;
    }
}

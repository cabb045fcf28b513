package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

import adstubs.StandIn;

/** Stand-in for Unity Ads' BannerView (stubs/): an empty view that reports its load. */
public final class BannerView extends RelativeLayout {
    public final String placementId;
    public IListener listener;

    /**
     * The size is ignored.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        boolean fail = StandIn.failLoads;
        // Only loaded or failed-to-load is reported; shown, click and left-application never come
        // from here.
        StandIn.post(() -> {
            if (fail) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for " + placementId));
            else listener.onBannerLoaded(this);
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerShown(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}

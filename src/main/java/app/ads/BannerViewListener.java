/*
 * Handles Unity Ads banner callbacks for MainActivity. A failed load logs the message and starts a
 * 3000 ms DelayedActionTimer with code 4. A successful load sizes the container to wrap-content
 * width and a fixed height. It then adds an 8 dp top margin to the activity's adLayout where its
 * params allow margins, paints adLayout white and puts the banner into the container. Click, shown
 * and left-application events are ignored.
 */
package app.ads;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galretra.development.MainActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class BannerViewListener implements BannerView.IListener {
    public final MainActivity activity;
    public final FrameLayout container;

    public BannerViewListener(MainActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        System.out.println("UNITY_CEK BANNER : " + errorInfo.errorMessage);
        new DelayedActionTimer(this, 3000L, 4).start();
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        FrameLayout bannerContainer = this.container;
        ViewGroup.LayoutParams containerParams = bannerContainer.getLayoutParams();
        // Height is fixed at 50 dp converted to pixels.
        containerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        containerParams.height = activity.dpToPx(50);
        bannerContainer.setLayoutParams(containerParams);
        ViewGroup.LayoutParams adLayoutParams = activity.adLayout.getLayoutParams();
        // Only MarginLayoutParams carry a topMargin. Other params types are applied again
        // unchanged.
        if (adLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) adLayoutParams).topMargin = activity.dpToPx(8);
        }
        // Any existing background is removed first. The white colour is applied only on the branch
        // that inserts the banner.
        activity.adLayout.setBackground(null);
        activity.adLayout.setLayoutParams(adLayoutParams);
        // Centres the banner's content inside its own bounds.
        bannerView.setGravity(Gravity.CENTER);
        if (bannerContainer != null) {
            activity.adLayout.setBackgroundColor(Color.WHITE);
            // Clearing first keeps at most one banner in the container after repeated loads.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView);
        }
    }

    @Override
    public final void onBannerShown(BannerView bannerView) {
    }
}

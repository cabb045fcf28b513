/*
 * Handles clicks in ImageViewer's reward dialog. Modes 0 and 1 just dismiss the dialog. Any other
 * mode starts a rewarded video through the provider named in MyApplication.adProvider. It passes
 * the image number, parsed from the viewer's title, to the reward listener. When that provider has
 * no ad ready, it shows a toast and requests a new ad instead.
 */
package app.ads;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.galretra.development.ImageViewer;
import com.galretra.development.MyApplication;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import callbacks.FailureAndDisplayListener;

public final class RewardClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageViewer viewer;

    public RewardClickListener(ImageViewer viewer, int mode) {
        this.mode = mode;
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                viewer.rewardDialog.dismiss();
                return;
            case 1:
                viewer.rewardDialog.dismiss();
                return;
            default:
                // The title must be "Image " followed by an integer: "Image 12" becomes "12" and
                // then 12. Any other text makes parseInt throw NumberFormatException before any ad
                // code runs.
                String header = viewer.imageTitle.replace("Image ", "");
                int imageId = Integer.parseInt(header);
                // Provider names are compared ignoring case. A value matching none of admob, unity
                // or startapp makes the click do nothing.
                if (MyApplication.adProvider.equalsIgnoreCase("admob")) {
                    RewardedAd rewardedAd = viewer.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.show(viewer, new RewardListener(viewer, imageId));
                        viewer.rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(viewer, 0));
                    } else {
                        Toast.makeText(viewer, "Sorry, video ads are currently unavailable, please try again later.", Toast.LENGTH_LONG).show();
                        // The new rewarded ad is requested with MyApplication.adUnitAppOpen as its
                        // unit id.
                        viewer.loadRewardedAd(MyApplication.adUnitAppOpen);
                    }
                } else if (MyApplication.adProvider.equalsIgnoreCase("unity")) {
                    // unityRewardLoaded is the viewer's own readiness flag. Unity Ads is asked to
                    // show only when the flag is set.
                    if (viewer.unityRewardLoaded) {
                        UnityAds.show(viewer, "Reward_Video", new UnityAdsShowOptions(), new RewardShowListener(viewer, imageId));
                    } else {
                        Toast.makeText(viewer, "Sorry, video ads are currently unavailable, please try again later.", Toast.LENGTH_LONG).show();
                        viewer.loadUnityReward();
                    }
                } else if (MyApplication.adProvider.equalsIgnoreCase("startapp")) {
                    // A new non-cancelable progress dialog is shown before the readiness check, so
                    // the not-ready branch below has to dismiss it.
                    viewer.progressDialog = new ProgressDialog(viewer);
                    viewer.progressDialog.setMessage("Please wait . . .");
                    viewer.progressDialog.setCancelable(false);
                    viewer.progressDialog.show();
                    if (viewer.startAppRewardLoaded) {
                        viewer.startAppAd.showAd(new FailureAndDisplayListener(viewer, 23));
                        viewer.startAppAd.setVideoListener(new RewardListener(viewer, imageId));
                    } else {
                        viewer.progressDialog.dismiss();
                        Toast.makeText(viewer, "Sorry, video ads are currently unavailable, please try again later.", Toast.LENGTH_LONG).show();
                        viewer.loadStartAppReward();
                    }
                }
        }
    }
}

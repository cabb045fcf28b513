package callbacks;

import com.galretra.development.ImageViewer;
import com.google.android.gms.tasks.OnFailureListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Mode 24: failure listener of the in-app review flow, which only logs. Mode 23: display listener
 * of the viewer's StartApp rewarded video; owner is the ImageViewer. The wait dialog closes once
 * the video shows or fails to, and a fresh video is loaded after it.
 */
public final class FailureAndDisplayListener implements OnFailureListener, AdDisplayListener {
    public final Object owner;
    public final int mode;

    public FailureAndDisplayListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception e) {
        System.out.println("CEK_REVIEW : " + e.getMessage());
    }

    @Override
    public final void adDisplayed(Ad ad) {
        ((ImageViewer) owner).progressDialog.dismiss();
    }

    @Override
    public final void adHidden(Ad ad) {
        ImageViewer viewer = (ImageViewer) owner;
        viewer.startAppRewardLoaded = false;
        viewer.loadStartAppReward();
    }

    @Override
    public final void adNotDisplayed(Ad ad) {
        ((ImageViewer) owner).progressDialog.dismiss();
        adHidden(ad);
    }

    @Override
    public final void adClicked(Ad ad) {
    }
}

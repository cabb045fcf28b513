/*
 * Completion handler for an in-app review request through Play Core. In mode 0, a successful task
 * yields a ReviewInfo that MainActivity's reviewManager uses to launch the review flow. The launch
 * chains a failure listener with code 24 and a ReviewLaunchListener. An unsuccessful task, or any
 * other mode, ends without further action.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.galretra.development.MainActivity;

import callbacks.FailureAndDisplayListener;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final int mode;
    public final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                if (task.isSuccessful()) {
                    // getResult is called only after isSuccessful, because a failed task has no
                    // ReviewInfo to return.
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    activity.getClass();
                    activity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnFailureListener(new FailureAndDisplayListener(this, 24)).addOnCompleteListener(new ReviewLaunchListener(this, 0));
                    return;
                }
                return;
            default:
                boolean successful = task.isSuccessful();
                return;
        }
    }
}

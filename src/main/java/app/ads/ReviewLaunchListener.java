package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Ends the in-app review flow. The flow tells nothing of what the user did, so nothing follows. */
public final class ReviewLaunchListener implements OnCompleteListener {
    public final ReviewCompleteListener parent;
    public final int mode;

    public ReviewLaunchListener(ReviewCompleteListener parent, int mode) {
        this.parent = parent;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
        System.out.println("CEK_REVIEW : flow ended " + task.isSuccessful());
    }
}

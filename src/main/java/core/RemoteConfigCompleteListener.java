package core;

import app.ads.RemoteJsonFetchTask;

import com.galretra.development.MyApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ends the app-level remote-config fetch of MyApplication.onCreate. Whatever its outcome, the
 * per-app switches are fetched next, and that task ends in MyApplication.initAds.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final MyApplication application;
    public final int mode;

    public RemoteConfigCompleteListener(MyApplication application, int mode) {
        this.application = application;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
        System.out.println("CEK FIREBASE APP : " + task.isSuccessful());
        new RemoteJsonFetchTask(application).execute();
    }
}

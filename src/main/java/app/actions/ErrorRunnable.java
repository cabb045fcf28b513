package app.actions;

import android.widget.Toast;

import app.ads.RemoteJsonFetchTask;

/** Posted to the UI thread when the per-app JSON could not be fetched: tells the user no data came. */
public final class ErrorRunnable implements Runnable {
    public final RemoteJsonFetchTask task;
    public final int mode;

    public ErrorRunnable(RemoteJsonFetchTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Toast.makeText(task.application.currentActivity, "Couldn't get json from server. Check LogCat for possible errors!", Toast.LENGTH_LONG).show();
    }
}

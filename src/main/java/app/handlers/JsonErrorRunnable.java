package app.handlers;

import android.widget.Toast;

import app.ads.RemoteJsonFetchTask;

import org.json.JSONException;

/** Posted to the UI thread when the per-app JSON is malformed: shows the parse error. */
public final class JsonErrorRunnable implements Runnable {
    public final RemoteJsonFetchTask task;
    public final int mode;
    public final JSONException error;

    public JsonErrorRunnable(RemoteJsonFetchTask task, int mode, JSONException error) {
        this.task = task;
        this.mode = mode;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(task.application.currentActivity, "Json parsing error: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}

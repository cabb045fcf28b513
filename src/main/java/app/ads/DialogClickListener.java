/*
 * Handles clicks for MainActivity's dialogs, chosen by mode. Mode 0 opens the app's store page,
 * modes 1 and 3 close the exit and reset dialogs, mode 2 confirms exit, and 4 or any other value
 * confirms reset. Both confirm paths zero MyApplication.counter and AdManager.adShowCount, empty
 * MainActivity's cachedItems and feedItems, dismiss their dialog and finish the activity. The
 * reset path also asks the system to erase the app's user data.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String uriString = "market://details?id=" + activity.getPackageName();
                Uri uri = Uri.parse(uriString);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store activity out of the back stack. MULTIPLE_TASK
                // together with NEW_DOCUMENT opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Uri fallbackUri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, fallbackUri));
                    return;
                }
            case 1:
                activity.exitDialog.dismiss();
                return;
            case 2:
                MyApplication.isSplashShowing = true;
                MyApplication.counter = 0;
                MainActivity.handleExit(activity);
                // These are static lists, so they outlive the activity and must be emptied here,
                // or the next MainActivity in the same process would see the old entries.
                MainActivity.cachedItems.clear();
                MainActivity.feedItems.clear();
                AdManager.adShowCount = 0;
                activity.exitDialog.dismiss();
                activity.finish();
                return;
            case 3:
                activity.resetDialog.dismiss();
                return;
            default:
                MyApplication.counter = 0;
                MainActivity.handleReset(activity);
                // A failure here is printed and swallowed so the in-memory cleanup below still
                // runs.
                try {
                    ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MainActivity.cachedItems.clear();
                MainActivity.feedItems.clear();
                AdManager.adShowCount = 0;
                activity.resetDialog.dismiss();
                activity.finish();
        }
    }
}

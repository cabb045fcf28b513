package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

public final class StoreButtonClickListener implements View.OnClickListener {
    public final int actionType;
    public final AppListAdapter adapter;
    public final int position;

    public StoreButtonClickListener(AppListAdapter adapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                List list = adapter.items;
                Context context = adapter.context;
                Uri parse = Uri.parse("market://details?id=" + ((AppInfo) list.get(position)).packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                // These flags open the store page as a new document task that is not kept in the
                // history stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ((AppInfo) adapter.items.get(position)).packageName)));
                    return;
                }
            default:
                Intent launchIntentForPackage = adapter.packageManager.getLaunchIntentForPackage(((AppInfo) adapter.items.get(position)).packageName);
                // getLaunchIntentForPackage returns null when the package has no launcher activity
                // or is not installed, and the tap then does nothing.
                if (launchIntentForPackage != null) {
                    adapter.context.startActivity(launchIntentForPackage);
                    return;
                }
                return;
        }
    }
}

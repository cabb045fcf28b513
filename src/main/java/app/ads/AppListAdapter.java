/*
 * Binds a list of AppInfo entries to RecyclerView rows built from the item_app layout, with one
 * AppViewHolder per row. onCreateViewHolder inflates a row and stores its five views on the
 * holder. onBindViewHolder fills those views from the entry at the given position and hides the
 * row for this app's own package. The action button is wired to StoreButtonClickListener, using
 * mode 1 to launch an installed app and mode 0 to open its store page. The items, context,
 * imageBaseUrl and packageManager fields are public and must be set before the adapter is bound.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galretra.development.R;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    public List items;
    public Context context;
    public String imageBaseUrl;
    public PackageManager packageManager;

    @Override
    public final int getItemCount() {
        // A null items list throws here, so the list must be assigned before the RecyclerView asks
        // for a count.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        List list = this.items;
        String packageName = ((AppInfo) list.get(i)).packageName;
        // This app's own entry is left unbound and its row hidden, so a recycled row shows no
        // other app.
        if (packageName.equals(context.getPackageName())) {
            appViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        appViewHolder.itemView.setVisibility(View.VISIBLE);
        // The icon URL is imageBaseUrl with the entry's iconUrl appended and no separator added,
        // so the base must already end where the path begins.
        Glide.with(context).asBitmap().load(Uri.parse(this.imageBaseUrl + ((AppInfo) list.get(i)).iconUrl)).into(appViewHolder.imageView);
        // A title longer than 32 characters becomes its first 29 characters plus two dots, so a
        // 40-character title shows as 31 characters; a title of 32 or fewer is shown whole.
        if (((AppInfo) list.get(i)).title.length() > 32) {
            appViewHolder.titleText.setText(((AppInfo) list.get(i)).title.substring(0, 29) + "..");
        } else {
            appViewHolder.titleText.setText(((AppInfo) list.get(i)).title);
        }
        appViewHolder.ratingBar.setRating((float) ((AppInfo) list.get(i)).rating);
        // A price of "0" or an empty price clears and hides the price view, so a recycled row
        // keeps no old price.
        if (((AppInfo) list.get(i)).price.equals("0") || ((AppInfo) list.get(i)).price.equals("")) {
            appViewHolder.priceText.setText("");
            appViewHolder.priceText.setVisibility(View.GONE);
        } else {
            appViewHolder.priceText.setText(((AppInfo) list.get(i)).price);
            appViewHolder.priceText.setVisibility(View.VISIBLE);
        }
        String appPackageName = ((AppInfo) list.get(i)).packageName;
        // If getPackageInfo succeeds, the package is installed on this device;
        // NameNotFoundException is the not-installed branch.
        try {
            packageManager.getPackageInfo(appPackageName, 0);
            appViewHolder.actionButton.setText("Open");
            // The listener keeps the bound position and reads the entry from items again at click
            // time, so a later change to items changes which entry it acts on.
            appViewHolder.actionButton.setOnClickListener(new StoreButtonClickListener(this, i, 1));
        } catch (PackageManager.NameNotFoundException e) {
            // A case-insensitive match on "premium" gives the Buy label and any other type gives
            // Install; both open the store page through mode 0.
            if (((AppInfo) list.get(i)).type.equalsIgnoreCase("premium")) {
                appViewHolder.actionButton.setText("Buy");
            } else {
                appViewHolder.actionButton.setText("Install");
            }
            appViewHolder.actionButton.setOnClickListener(new StoreButtonClickListener(this, i, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false);
        AppViewHolder appViewHolder = new AppViewHolder(inflate);
        appViewHolder.imageView = inflate.findViewById(R.id.app_icon);
        appViewHolder.titleText = inflate.findViewById(R.id.app_title);
        appViewHolder.ratingBar = inflate.findViewById(R.id.app_rating);
        appViewHolder.actionButton = inflate.findViewById(R.id.app_button);
        appViewHolder.priceText = inflate.findViewById(R.id.app_price);
        return appViewHolder;
    }
}

/*
 * Binds each entry of MainActivity.feedItems to a grid cell. The adapter reads that shared static
 * list for its count and its items. PatternHolder caches the two views of a cell, and a tap calls
 * the owning MainActivity's openPattern with the cell's position. The list is static, so a change
 * to it needs a notify call on the adapter or the grid shows stale rows.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galretra.development.MainActivity;
import com.galretra.development.MyApplication;
import com.galretra.development.R;

import core.AssetItem;

/**
 * The main screen's grid over MainActivity.feedItems: each pattern's thumbnail (the backup URL when
 * the first fails) and name; a tap opens the pattern.
 */
public final class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternHolder> {
    public final MainActivity activity;

    public PatternAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return MainActivity.feedItems.size();
    }

    @Override
    public final PatternHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PatternHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pattern, parent, false));
    }

    @Override
    public final void onBindViewHolder(PatternHolder holder, int position) {
        // The cast expects every feedItems entry to be an AssetItem; the list is raw, so any other
        // type fails here with ClassCastException.
        AssetItem item = (AssetItem) MainActivity.feedItems.get(position);
        holder.nameText.setText(item.name);
        // The main URL is thumbnailsUrl plus photo; only when that load fails does the error
        // request try thumbnailsBackupUrl plus photoBackup.
        Glide.with(activity).load(MyApplication.thumbnailsUrl + item.photo)
                .error(Glide.with(activity).load(MyApplication.thumbnailsBackupUrl + item.photoBackup))
                .into(holder.thumbnail);
        // The lambda captures the position at bind time, so it stays right only while items are
        // not moved without a rebind.
        holder.itemView.setOnClickListener(view -> activity.openPattern(position));
    }

    public static final class PatternHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView nameText;

        public PatternHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.pattern_thumbnail);
            nameText = itemView.findViewById(R.id.pattern_name);
        }
    }
}

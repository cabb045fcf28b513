/*
 * Holds the views of one row in AppListAdapter's list; the constructor only wraps itemView, so the
 * five view fields stay null until the adapter assigns them.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of AppListAdapter; its views are looked up by AppListAdapter.onCreateViewHolder. */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleText;
    public RatingBar ratingBar;
    public Button actionButton;
    public TextView priceText;

    public AppViewHolder(View itemView) {
        super(itemView);
    }
}

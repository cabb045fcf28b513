package adcallbacks;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** Stand-in (stubs/) for a mediation adapter's banner slot: g the parent, j the AdView. */
public abstract class BannerSlot {
    public ViewGroup g;
    public AdView j;
}

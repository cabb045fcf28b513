package adcallbacks;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** Stand-in (stubs/) for a mediation adapter's banner slot: the parent and its AdView. */
public abstract class BannerSlot {
    public ViewGroup parent;
    public AdView adView;
}

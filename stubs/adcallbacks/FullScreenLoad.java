package adcallbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in (stubs/) for the state of a mediation adapter's full-screen ad load. */
public abstract class FullScreenLoad {
    public AdEventListener adEventListener;
    public FullScreenContentCallback adCallback;
    public AdWrapper adWrapper = new AdWrapper();
    public AdLoadListener loadListener;
}

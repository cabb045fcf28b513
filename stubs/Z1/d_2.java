package Z1;

import adcallbacks.AdEventListener;

/** Stand-in (stubs/) for a Google Mobile Ads mediation adapter's banner load: c the listener, d the slot. */
public final class d_2 {
    public AdEventListener c;
    public c_2 d;
}

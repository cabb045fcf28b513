package d2;

import adcallbacks.AdEventListener;

/** Stand-in (stubs/) for a Google Mobile Ads mediation adapter's banner load: c the listener, d the slot. */
public final class c_2 {
    public AdEventListener c;
    public b_2 d;
}

package d2;

import adcallbacks.BannerSlot;

/** Stand-in (stubs/) for a Google Mobile Ads mediation adapter's banner slot. */
public final class b_2 extends BannerSlot {
}

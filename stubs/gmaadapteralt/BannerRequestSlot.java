package gmaadapteralt;

import adcallbacks.BannerSlot;

/** Stand-in (stubs/) for a Google Mobile Ads mediation adapter's banner slot. */
public final class BannerRequestSlot extends BannerSlot {
}

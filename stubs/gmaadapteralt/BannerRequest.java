package gmaadapteralt;

import adcallbacks.AdEventListener;

/** Stand-in (stubs/) for a Google Mobile Ads mediation adapter's banner load: its listener and slot. */
public final class BannerRequest {
    public AdEventListener adEventListener;
    public BannerRequestSlot slot;
}

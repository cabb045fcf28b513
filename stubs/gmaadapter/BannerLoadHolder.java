package gmaadapter;

import adcallbacks.AdEventListener;

/** Stand-in (stubs/) for a Google Mobile Ads mediation adapter's banner load: its listener and slot. */
public final class BannerLoadHolder {
    public AdEventListener adEventListener;
    public BannerLoadSlot slot;
}

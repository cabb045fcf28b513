package gmaadapteralt;

import adcallbacks.FullScreenLoad;

/** Stand-in (stubs/) for a Google Mobile Ads mediation adapter's load state. */
public final class InterstitialRequest extends FullScreenLoad {
}

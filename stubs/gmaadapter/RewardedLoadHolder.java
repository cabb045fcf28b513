package gmaadapter;

import adcallbacks.FullScreenLoad;

/** Stand-in (stubs/) for a Google Mobile Ads mediation adapter's load state. */
public final class RewardedLoadHolder extends FullScreenLoad {
}

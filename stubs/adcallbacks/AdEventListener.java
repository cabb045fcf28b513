package adcallbacks;

/** Stand-in (stubs/) for the mediation host's ad event listener that the adapters report to. */
public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdOpened();
}

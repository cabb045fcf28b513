package adcallbacks;

/** Stand-in (stubs/) for a mediation adapter's optional load listener. */
public interface AdLoadListener {
    void onAdLoaded();
}

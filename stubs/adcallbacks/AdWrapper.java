package adcallbacks;

/** Stand-in (stubs/) for a mediation adapter's holder of its loaded ad. */
public final class AdWrapper {
    public Object ad;
}

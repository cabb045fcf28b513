/*
 * Holds a shared static array of five fixed integer resource identifiers and has no behaviour.
 */
package app.ads;

public abstract class ResourceIds {
    public static final int[] resourceIds = {2130968681, 2130968682, 2130969118, 2130969174, 2130969214};
}

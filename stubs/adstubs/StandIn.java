package adstubs;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in helper shared by the ad SDK stand-ins of stubs/ (Google Mobile Ads, Unity Ads,
 * AppLovin MAX, StartApp): they deliver every callback on the main looper, as the SDKs do. No ad
 * is fetched or shown. A test may set failLoads so that loads report failure.
 */
public final class StandIn {
    public static boolean failLoads;

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

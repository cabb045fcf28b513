/*
 * Gives GridLayoutManager the span of each position in MainActivity's shared feed list, reading
 * the list again on every call.
 */
package app.ads;

import androidx.recyclerview.widget.GridLayoutManager;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galretra.development.MainActivity;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.ArrayList;

public final class NativeAdViewTypeResolver extends GridLayoutManager.SpanSizeLookup {
    // Ad entries span two columns, everything else one.
    @Override
    public int getSpanSize(int position) {
        ArrayList feedItems = MainActivity.feedItems;
        // An empty list or an out-of-range position returns one column instead of throwing; for
        // example, position 5 on a 5-item list returns 1.
        if (feedItems.size() <= 0 || feedItems.size() <= position) {
            return 1;
        }
        Object item = feedItems.get(position);
        // String entries also take two columns, along with the three native ad types.
        if ((item instanceof NativeAd) || (item instanceof NativeAdDetails) || (item instanceof MaxNativeAdView) || (item instanceof String)) {
            System.out.println("CEK NATIVE APPLOVIN : " + item);
            return 2;
        }
        return 1;
    }
}

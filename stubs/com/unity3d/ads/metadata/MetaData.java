package com.unity3d.ads.metadata;

import android.content.Context;

/** Stand-in for Unity Ads' MetaData (stubs/): there is no SDK to hand the values to. */
public final class MetaData {
    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
    }

    public void commit() {
    }
}

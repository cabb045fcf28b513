package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdError (stubs/): a code and a message. */
public class AdError {
    public final int a;
    public final String b;

    public AdError(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public int getCode() {
        return a;
    }

    @Override
    public String toString() {
        return "AdError " + a + ": " + b;
    }
}

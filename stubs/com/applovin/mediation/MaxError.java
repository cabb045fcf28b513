package com.applovin.mediation;

/** Stand-in for AppLovin's MaxError (stubs/). */
public final class MaxError {
    /**
     * AppLovin's MaxError is an interface with getCode(); here it is a class with fields.
     */
    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

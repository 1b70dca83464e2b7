package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' load error. With no ad server here, only an empty or null unit
 * id fails to load.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Why the unit cannot load, or null when it can. */
    static LoadAdError forUnit(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(1, "Invalid request: empty ad unit id", "com.google.android.gms.ads");
        }
        return null;
    }
}

package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's type for an ad that was loaded or shown.
 */
public interface MaxAd {
}

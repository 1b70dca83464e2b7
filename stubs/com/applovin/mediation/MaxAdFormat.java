package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's ad formats.
 */
public enum MaxAdFormat { MREC }

package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's type for a load or display error.
 */
public interface MaxError {
}

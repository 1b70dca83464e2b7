package com.applovin.sdk;

/**
 * Stand-in for the AppLovin MAX SDK's configuration. With no ad server to ask, whether a consent
 * dialog applies is unknown.
 */
public class AppLovinSdkConfiguration {
    public enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }

    public ConsentDialogState getConsentDialogState() {
        // Fixed here, unlike the SDK's region-based answer.
        return ConsentDialogState.UNKNOWN;
    }
}

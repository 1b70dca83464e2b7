package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's listener of a banner or MREC view.
 */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}

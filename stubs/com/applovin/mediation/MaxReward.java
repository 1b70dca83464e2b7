package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's type for the reward a user earned.
 */
public interface MaxReward {
}

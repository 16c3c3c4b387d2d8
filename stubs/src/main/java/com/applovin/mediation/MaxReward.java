/*
 * Stand-in for the ads SDK's reward, handed to onUserRewarded; the extension reads none of it.
 * Not the SDK's code.
 */
package com.applovin.mediation;

public class MaxReward {
}

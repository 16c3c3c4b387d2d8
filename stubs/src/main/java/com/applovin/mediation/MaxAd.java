/*
 * Stand-in for the ads SDK's loaded ad: what the extension reports of it. Not the SDK's code.
 */
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final String networkName;
    private final String placement;
    private final String creativeId;

    public MaxAd(String adUnitId, String networkName, String placement, String creativeId) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.placement = placement;
        this.creativeId = creativeId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPlacement() {
        return placement;
    }

    public String getCreativeId() {
        return creativeId;
    }
}

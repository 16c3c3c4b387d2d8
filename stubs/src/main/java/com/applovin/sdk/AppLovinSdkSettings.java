/*
 * Stand-in for the ads SDK's settings: sound and the creative debugger. Not the SDK's code.
 */
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean muted;
    boolean creativeDebuggerEnabled;

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        creativeDebuggerEnabled = enabled;
    }
}

/*
 * Stand-in for the ads SDK's configuration, handed to the initialization listener. The extension
 * reads none of it. Not the SDK's code.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}

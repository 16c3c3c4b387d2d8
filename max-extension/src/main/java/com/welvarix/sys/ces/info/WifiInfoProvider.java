/*
 * Declares a single method that supplies an Android WifiInfo object on request.
 */
package com.welvarix.sys.ces.info;

import android.net.wifi.WifiInfo;

public interface WifiInfoProvider {
  WifiInfo getWifiInfo();
}

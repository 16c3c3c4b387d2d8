/*
 * Declares operations to set report parameters and custom data, pull version and other strings,
 * and send log data.
 */
package com.welvarix.sys.ces.info;

import java.util.HashMap;

public interface ReportManager {
  void setParams(String params, String value);

  void setCustomInfo(HashMap<String, Object> customInfo);

  String pullVer(String version);

  String pullSg();

  void reportNow(String logData);
}

/*
 * Holds one public static string that exposes the module's version text.
 */
package com.mbridge.msdk.mbsignalcommon.base;

public final class VersionInfo {
    /**
     * Not final, so any code can reassign it at runtime.
     */
    public static String version = "MAL_15.5.31,3.0.1";
}

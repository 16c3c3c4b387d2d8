package jp.alnovik.MaxExtension.utils;

import android.util.Log;

/**
 * The extension's log: every class writes through here, with its own tag, to the Android log.
 */
public class FRELog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

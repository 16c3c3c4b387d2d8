package jp.alnovik.MaxExtension.utils;

import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxExtension;

/**
 * Conversions between the runtime's FREObject and Java values.
 */
public class FREUtils {
    private static final String TAG = MaxExtension.TAG + ".FREUtils";

    /**
     * Reads the argument at index as a string; a missing or non-string argument throws, and the
     * calling function logs it.
     */
    public static String getString(FREObject[] objects, int index) throws Exception {
        return objects[index].getAsString();
    }

    /**
     * Wraps a boolean for the runtime. Functions also call this from their catch blocks, so a
     * failure here is only logged and null is returned.
     */
    public static FREObject newObject(boolean value) {
        try {
            return FREObject.newObject(value);
        } catch (Exception e) {
            FRELog.e(TAG, "Failed to create a boolean FREObject.");
            e.printStackTrace();
            return null;
        }
    }
}

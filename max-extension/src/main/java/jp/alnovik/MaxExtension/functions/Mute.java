/*
 * Native function that forwards a runtime call to the extension context's mute method. It ignores
 * its arguments and returns null.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

public class Mute implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".Mute";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            MaxContext maxContext = (MaxContext) context;
            maxContext.mute();

        } catch (Exception e) {
            // A failed cast or an exception from mute is only logged. Null is returned as on
            // success.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}

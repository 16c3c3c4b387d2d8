/*
 * Native function with no arguments that asks the extension context to initialize the SDK through
 * initializeSDK. It always returns null, so the caller gets no result from this call.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

public class InitializeSDK implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".InitializeSDK";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            MaxContext maxContext = (MaxContext) context;
            maxContext.initializeSDK();

        } catch (Exception e) {
            // A failed cast or any exception from initializeSDK is logged and swallowed. Nothing
            // signals the error back to the caller.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}

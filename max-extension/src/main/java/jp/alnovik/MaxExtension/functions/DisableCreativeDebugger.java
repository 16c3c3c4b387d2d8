/*
 * Native function that forwards a runtime call to the extension context's disableCreativeDebugger
 * method. It ignores its arguments and returns null.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

public class DisableCreativeDebugger implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".DisableCreativeDebugger";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            // The cast throws ClassCastException if the runtime passes another context type. The
            // catch below logs that, and the caller still gets null.
            MaxContext maxContext = (MaxContext) context;
            maxContext.disableCreativeDebugger();

        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}

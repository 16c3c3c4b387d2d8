/*
 * Native function that reads the mute state from the extension context's isMuted method. It
 * returns that state to the runtime as a boolean FREObject.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class IsMuted implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".IsMuted";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            MaxContext maxContext = (MaxContext) context;
            return FREUtils.newObject(maxContext.isMuted());

        } catch (Exception e) {
            // On any exception the error is logged and false is returned. A failure therefore
            // looks the same to the caller as an unmuted state.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
            return FREUtils.newObject(false);
        }
    }
}

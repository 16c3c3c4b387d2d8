/*
 * Native function that asks the extension context whether the SDK is initialized. It wraps the
 * boolean answer in an FREObject for the runtime.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class IsInitializedSDK implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".IsInitializedSDK";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            MaxContext maxContext = (MaxContext) context;
            return FREUtils.newObject(maxContext.isInitializedSDK());

        } catch (Exception e) {
            // On any exception, including a failed cast, the error is logged and false is
            // returned. The caller therefore cannot tell a failure from an SDK that is not
            // initialized.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
            return FREUtils.newObject(false);
        }
    }
}

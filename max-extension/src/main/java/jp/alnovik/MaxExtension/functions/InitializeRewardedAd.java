/*
 * Native function that reads its first argument as a string and passes it to the extension
 * context's initializeRewardedAd method. It returns null whether the call succeeds or fails.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class InitializeRewardedAd implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".InitializeRewardedAd";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            MaxContext maxContext = (MaxContext) context;
            // The argument at index 0 is read before the context call runs. An exception from
            // either step lands in the catch and is only logged.
            maxContext.initializeRewardedAd(FREUtils.getString(objects, 0));

        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Native function that forwards a runtime call to the extension context's showRewardedAd method.
 * It ignores its arguments and returns null.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

public class ShowRewardedAd implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".ShowRewardedAd";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            MaxContext maxContext = (MaxContext) context;
            maxContext.showRewardedAd();

        } catch (Exception e) {
            // Exceptions from the cast or from showRewardedAd are logged and swallowed. The caller
            // gets null either way.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}

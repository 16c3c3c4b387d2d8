/*
 * Native function that reads its first argument as a string and passes it to the extension
 * context's initializeInterstitialAd method. It returns null whether the call succeeds or fails.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class InitializeInterstitialAd implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".InitializeInterstitialAd";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            MaxContext maxContext = (MaxContext) context;
            // The string is taken from index 0 of the argument array. Any exception from reading
            // it, from the cast or from the context call is caught below and only logged.
            maxContext.initializeInterstitialAd(FREUtils.getString(objects, 0));

        } catch (Exception e) {
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Native function that forwards a runtime call to the extension context's loadInterstitialAd
 * method. It takes no arguments and returns null.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

public class LoadInterstitialAd implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".LoadInterstitialAd";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            MaxContext maxContext = (MaxContext) context;
            maxContext.loadInterstitialAd();

        } catch (Exception e) {
            // The cast or the load call may throw. Either way the exception is logged and
            // swallowed, and null is still returned.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}

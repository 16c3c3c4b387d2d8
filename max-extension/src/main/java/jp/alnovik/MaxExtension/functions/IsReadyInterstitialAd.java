/*
 * Native function that asks the extension context whether an interstitial ad is ready. It converts
 * the boolean reply into an FREObject for the runtime.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class IsReadyInterstitialAd implements FREFunction {
    private final String TAG = MaxExtension.TAG + ".IsReadyInterstitialAd";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try {
            MaxContext maxContext = (MaxContext) context;
            return FREUtils.newObject(maxContext.isReadyInterstitialAd());

        } catch (Exception e) {
            // Any exception, such as a context that is not a MaxContext, is logged, and false is
            // returned. Failure reads the same as "not ready".
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
            return FREUtils.newObject(false);
        }
    }
}

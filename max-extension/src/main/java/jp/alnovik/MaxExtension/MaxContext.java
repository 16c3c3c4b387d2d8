/*
 * Connects an AIR app to AppLovin MAX interstitial and rewarded ads on Android. getFunctions
 * registers FREFunction objects under the names the ActionScript side calls them by. initializeSDK
 * must run first, because it stores the activity that every later SDK, settings and ad call passes
 * on. This context is the listener for both ad objects it holds. Each SDK callback becomes an
 * asynchronous status event, with a code such as didLoad and a comma-separated message. dispose
 * destroys both ads and clears their fields.
 */
package jp.alnovik.MaxExtension;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.MaxExtension.functions.DisableCreativeDebugger;
import jp.alnovik.MaxExtension.functions.EnableCreativeDebugger;
import jp.alnovik.MaxExtension.functions.InitializeInterstitialAd;
import jp.alnovik.MaxExtension.functions.InitializeRewardedAd;
import jp.alnovik.MaxExtension.functions.InitializeSDK;
import jp.alnovik.MaxExtension.functions.IsInitializedSDK;
import jp.alnovik.MaxExtension.functions.IsMuted;
import jp.alnovik.MaxExtension.functions.IsReadyInterstitialAd;
import jp.alnovik.MaxExtension.functions.IsReadyRewardedAd;
import jp.alnovik.MaxExtension.functions.LoadInterstitialAd;
import jp.alnovik.MaxExtension.functions.LoadRewardedAd;
import jp.alnovik.MaxExtension.functions.Mute;
import jp.alnovik.MaxExtension.functions.ShowInterstitialAd;
import jp.alnovik.MaxExtension.functions.ShowMediationDebugger;
import jp.alnovik.MaxExtension.functions.ShowRewardedAd;
import jp.alnovik.MaxExtension.functions.UnMute;
import jp.alnovik.MaxExtension.utils.FRELog;

public class MaxContext extends FREContext implements MaxAdListener, MaxRewardedAdListener {
    private final String TAG = "MaxExtension.Context";
    /**
     * Set only in initializeSDK, so every method that uses it before that call passes null to the
     * SDK.
     */
    private Activity activity = null;
    /**
     * Cleared at the start of each initializeSDK call and in dispose, and set to true only inside
     * the SDK initialization callback.
     */
    private Boolean isInitializedSDK = false;
    /**
     * Holds at most one interstitial at a time; it is replaced by initializeInterstitialAd and
     * destroyed by dispose.
     */
    private MaxInterstitialAd interstitialAd = null;
    private MaxRewardedAd rewardedAd = null;

    public MaxContext() {
        FRELog.d(TAG, "Constructor");
    }

    /**
     * Destroys both ads and nulls their fields, so later is-ready, load and show calls take their
     * null branches and only log; activity is left as it was.
     */
    @Override
    public void dispose() {
        FRELog.d(TAG, "Dispose");
        isInitializedSDK = false;
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = null;
        if (rewardedAd != null) rewardedAd.destroy();
        rewardedAd = null;
    }

    /**
     * The map keys are the names ActionScript uses to invoke each function; every call builds a
     * new map with new function objects.
     */
    @Override
    public Map<String, FREFunction> getFunctions() {
        FRELog.d(TAG, "getFunctions");

        Map<String, FREFunction> functions = new HashMap<>();
        functions.put("GLGMaxInitialize", new InitializeSDK());
        functions.put("GLGMaxIsInitializeSdk", new IsInitializedSDK());
        functions.put("GLGMaxIsMuted", new IsMuted());
        functions.put("GLGMaxMute", new Mute());
        functions.put("GLGMaxUnmute", new UnMute());
        functions.put("GLGMaxShowMediationDebugger", new ShowMediationDebugger());
        functions.put("GLGMaxEnableCreativeDebugger", new EnableCreativeDebugger());
        functions.put("GLGMaxDisableCreativeDebugger", new DisableCreativeDebugger());
        functions.put("GLGMaxInitInterstitialAd", new InitializeInterstitialAd());
        functions.put("GLGMaxIsReadyInterstitialAd", new IsReadyInterstitialAd());
        functions.put("GLGMaxLoadInterstitialAd", new LoadInterstitialAd());
        functions.put("GLGMaxShowInterstitialAd", new ShowInterstitialAd());
        functions.put("GLGMaxInitRewardedAd", new InitializeRewardedAd());
        functions.put("GLGMaxIsReadyRewardedAd", new IsReadyRewardedAd());
        functions.put("GLGMaxLoadRewardedAd", new LoadRewardedAd());
        functions.put("GLGMaxShowRewardedAd", new ShowRewardedAd());

        return functions;
    }

    /**
     * Initialization is asynchronous: isInitializedSDK reports false from here until the SDK
     * callback runs.
     */
    public void initializeSDK() {
        activity = this.getActivity();
        isInitializedSDK = false;

        // Set before initializeSdk below so this initialization runs with the MAX mediation
        // provider.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");

        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                FRELog.i(TAG, "AppLovin SDK is initialized, start loading ads.");

                // The flag is set before the event is dispatched, so a didInitializeSdk handler
                // that queries isInitializedSDK sees true; the event message is empty.
                isInitializedSDK = true;
                dispatchStatusEventAsync("didInitializeSdk", "");
            }
        });
    }

    public boolean isInitializedSDK(){
        return isInitializedSDK;
    }

    /**
     * Mute state lives in the SDK settings rather than in this class, so this reflects the latest
     * mute or unMute call.
     */
    public boolean isMuted() {
        return AppLovinSdk.getInstance(activity).getSettings().isMuted();
    }

    public void mute() {
        AppLovinSdk.getInstance(activity).getSettings().setMuted(true);
    }

    public void unMute() {
        AppLovinSdk.getInstance(activity).getSettings().setMuted(false);
    }

    public void showMediationDebugger() {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /**
     * Enable and disable only flip the creative debugger flag in the SDK settings; neither touches
     * the ad objects.
     */
    public void enableCreativeDebugger() {
        AppLovinSdk.getInstance(activity).getSettings().setCreativeDebuggerEnabled(true);
    }

    public void disableCreativeDebugger() {
        AppLovinSdk.getInstance(activity).getSettings().setCreativeDebuggerEnabled(false);
    }

    /**
     * Each call destroys the previous interstitial, builds a new one for the given ad unit and
     * points its events at this context.
     */
    public void initializeInterstitialAd(String androidAdUnitId){
        // Without this destroy, the replaced interstitial would stay alive with this context still
        // set as its listener.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd(androidAdUnitId, activity);
        // Events from the new ad arrive at the MaxAdListener methods below.
        interstitialAd.setListener(this);
    }

    /**
     * Returns false instead of failing when initializeInterstitialAd has not run or dispose has
     * cleared the field.
     */
    public boolean isReadyInterstitialAd() {
        if(interstitialAd == null){
            FRELog.i(TAG, "InterstitialAd is null.");
            return false;
        }
        return interstitialAd.isReady();
    }

    /**
     * Only starts a load; the result arrives later as a didLoad or didFailToLoad event.
     */
    public void loadInterstitialAd() {
        if(interstitialAd == null){
            FRELog.i(TAG, "InterstitialAd is null.");
            return;
        }
        interstitialAd.loadAd();
    }

    public void showInterstitialAd() {
        if(interstitialAd == null){
            FRELog.i(TAG, "InterstitialAd is null.");
            return;
        }
        // A show call made before didLoad only logs, so no status event is sent for it.
        if(!interstitialAd.isReady()) {
            FRELog.i(TAG, "InterstitialAd is not ready.");
            return;
        }
        interstitialAd.showAd();
    }

    public void initializeRewardedAd(String androidAdUnitId) {
        // Unlike the interstitial, obtained via MaxRewardedAd.getInstance rather than a
        // constructor; the same ad unit gives the same ad, and another ad unit's ad is destroyed.
        MaxRewardedAd previous = rewardedAd;
        rewardedAd = MaxRewardedAd.getInstance(androidAdUnitId, activity);
        // The identity check matters: if getInstance returned the object already stored,
        // destroying previous would destroy the ad just placed in rewardedAd.
        if (previous != null && previous != rewardedAd) previous.destroy();
        // One listener object receives both the interstitial and the rewarded callbacks, so both
        // ad types send the same codes such as didLoad and didHide; the AdUnitID in the message
        // tells them apart.
        rewardedAd.setListener(this);
    }

    public boolean isReadyRewardedAd() {
        if(rewardedAd == null){
            FRELog.i(TAG, "RewardedAd is null.");
            return false;
        }
        return rewardedAd.isReady();
    }

    /**
     * The load result arrives as didLoad or didFailToLoad, the same codes the interstitial
     * produces.
     */
    public void loadRewardedAd() {
        if(rewardedAd == null){
            FRELog.i(TAG, "RewardedAd is null.");
            return;
        }
        rewardedAd.loadAd();
    }

    public void showRewardedAd() {
        if(rewardedAd == null){
            FRELog.i(TAG, "RewardedAd is null.");
            return;
        }
        // As with the interstitial, showing is skipped when the ad is not ready, and nothing is
        // dispatched in that case.
        if(!rewardedAd.isReady()) {
            FRELog.i(TAG, "RewardedAd is not ready.");
            return;
        }
        rewardedAd.showAd();
    }

    /**
     * Builds the status-event message from four labelled fields joined by ", ". Example: unit X on
     * network N with a null placement gives "AdUnitID:X, AdNetworkName:N, Placement:null,
     * CreativeId:C".
     */
    public String makeMessage(MaxAd ad) {
        String message = "AdUnitID:" + ad.getAdUnitId();
        message += ", AdNetworkName:" + ad.getNetworkName();
        message += ", Placement:" + ad.getPlacement();
        message += ", CreativeId:" + ad.getCreativeId();
        return message;
    }

    // MaxAdListener
    @Override
    public void onAdLoaded(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdLoaded. " + message);
        dispatchStatusEventAsync("didLoad", message);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A load failure has no MaxAd, so the message is built from the ad unit id and the error
        // rather than from makeMessage.
        String message = "AdUnitID:" + adUnitId;
        message += ", ErrorCode:" + error.getCode();
        message += ", ErrorMessage:" + error.getMessage();
        // The load failure info goes to the log only and is left out of the dispatched message.
        FRELog.e(TAG, "onAdLoadFailed. " + message + ", Info:" + error.getAdLoadFailureInfo());
        dispatchStatusEventAsync("didFailToLoad", message);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdDisplayed. " + message);
        dispatchStatusEventAsync("didDisplay", message);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // The error code and text are appended after the makeMessage fields; as with load
        // failures, the failure info is logged only.
        String message = makeMessage(ad);
        message += ", ErrorCode:" + error.getCode();
        message += ", ErrorMessage:" + error.getMessage();
        FRELog.e(TAG, "onAdDisplayFailed. " + message + ", Info:" + error.getAdLoadFailureInfo());
        dispatchStatusEventAsync("didFailToDisplay", message);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdHidden. " + message);
        dispatchStatusEventAsync("didHide", message);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdClicked. " + message);
        dispatchStatusEventAsync("didClick", message);
    }

    /**
     * Dispatched as revenuePaid, the only status code in this class that does not begin with
     * "did".
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdRevenuePaid. " + message);
        dispatchStatusEventAsync("revenuePaid", message);
    }

    // MaxRewardedAdListener
    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onRewardedVideoStarted. " + message);
        // These rewarded-only callbacks fire solely for the rewarded ad, since only it is a
        // MaxRewardedAd.
        dispatchStatusEventAsync("didStartRewardedVideo", message);
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onRewardedVideoCompleted. " + message);
        dispatchStatusEventAsync("didCompleteRewardedVideo", message);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onUserRewarded. " + message);
        dispatchStatusEventAsync("didRewardUser", message);
    }

    /**
     * Maps a MaxError code to a short label and returns "Undefined" for any code not listed. For
     * example, -1 gives NoFill and 0 gives Undefined. The failure handlers above send the numeric
     * code, not this label.
     */
    public String convertErrorCodeToMessage(int code){
        String message = "Undefined";
        switch (code){
            case -5201:
                message = "InvalidInternalState";
                break;
            case -5001:
                message = "MediationAdapterLoadFailed";
                break;
            case -1:
                message = "NoFill";
                break;
            case 204:
                message = "UnspecifiedError";
                break;
            case -103:
                message = "NotConnectedInternet";
                break;
            case -2051:
                message = "NotConnectedVPN(ChinaOnly)";
                break;
            case -102:
                message = "RequestTimedOut";
                break;
            case -23:
                message = "FullscreenAdAlreadyShowing";
                break;
            case -5601:
                message = "ExpiredAd";
                break;
        }
        return message;
    }
}

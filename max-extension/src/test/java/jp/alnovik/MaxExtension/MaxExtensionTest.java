/*
 * Drives the extension's functions under Robolectric the way the AIR runtime would: each test
 * takes the function map of the one context MaxExtension hands out, calls functions by name with
 * FREObject arguments, and records each status event. The stub SDK posts initialization and ad
 * loads to the main looper, and the stub context posts status events there too, so a test idles
 * the looper before it reads events or readiness. Ads appear as placeholder dialogs, which tests
 * tap and dismiss to drive click and close callbacks. setUp attaches the activity and event
 * receiver before any call is made.
 */
package jp.alnovik.MaxExtension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Every function through MaxExtension, its context and the function's name, as the AIR runtime
 * joins them; ads are tapped and closed through the dialog they are shown in.
 */
@RunWith(RobolectricTestRunner.class)
public class MaxExtensionTest {
    /**
     * Each event as code, a bar, then level, for example "didInitializeSdk|" with an empty level;
     * ad events carry the ad's description as their level.
     */
    private final List<String> events = new ArrayList<>();
    private MaxExtension extension;
    private FREContext context;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        extension = new MaxExtension();
        extension.initialize();
        context = extension.createContext("");
        // Until attach runs, the stub context has no activity and no receiver, so this must
        // precede every call.
        context.attach(activity, (code, level) -> events.add(code + "|" + level));
    }

    @After
    public void tearDown() {
        context.dispose();
        extension.dispose();
    }

    private FREObject call(String name, FREObject... args) {
        // A name the context does not register gives null from the map, and the call then throws
        // NullPointerException, failing the test.
        return context.getFunctions().get(name).call(context, args);
    }

    private boolean callBool(String name) {
        // Throws if the function returns null or a non-boolean value.
        return call(name).getAsBool();
    }

    private static void idle() {
        // Runs everything posted so far, including callbacks posted by those callbacks, so events
        // queued during a show arrive in the order they were dispatched.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void initialize() {
        call("GLGMaxInitialize");
        idle();
        // Drops didInitializeSdk so each test's assertions see only its own events.
        events.clear();
    }

    private static TextView dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog also returns a dismissed dialog, so this guards against reading a stale
        // one.
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Child 0 of the content frame is the view passed to setContentView: the ad placeholder or
        // the debugger's text.
        return (TextView) content.getChildAt(0);
    }

    /** Loads the ad named by kind ("Interstitial" or "Rewarded") for the ad unit id; returns didLoad's message. */
    private String load(String kind, String adUnitId) {
        call("GLGMaxInit" + kind + "Ad", FREObject.newObject(adUnitId));
        call("GLGMaxLoad" + kind + "Ad");
        idle();
        // Assumes no older event is queued; a didLoad from a replaced init, if it were still
        // answered, would be read here instead.
        String loaded = events.remove(0);
        assertTrue(loaded, loaded.startsWith("didLoad|AdUnitID:" + adUnitId + ", AdNetworkName:"));
        // Keeps only the level, such as "AdUnitID:unit-a, AdNetworkName:...", which later expected
        // events are built from.
        return loaded.substring("didLoad|".length());
    }

    @Test
    public void extensionGivesOneContextUntilDisposed() {
        // Another context type still yields the same context; only dispose on the extension makes
        // a new one.
        assertSame(context, extension.createContext("other"));
        extension.dispose();
        assertNotSame(context, extension.createContext(""));
    }

    @Test
    public void initializeReportsOnlyOnceTheSdkIsReady() {
        assertFalse(callBool("GLGMaxIsInitializeSdk"));
        call("GLGMaxInitialize");
        // Still false because the stub SDK sets its flag only when the posted initialization runs.
        assertFalse(callBool("GLGMaxIsInitializeSdk"));
        idle();
        assertEquals(List.of("didInitializeSdk|"), events);
        assertTrue(callBool("GLGMaxIsInitializeSdk"));

        // A repeated initialization reads false until its own callback.
        call("GLGMaxInitialize");
        assertFalse(callBool("GLGMaxIsInitializeSdk"));
    }

    @Test
    public void muteAndUnmute() {
        initialize();
        call("GLGMaxMute");
        assertTrue(callBool("GLGMaxIsMuted"));
        call("GLGMaxUnmute");
        assertFalse(callBool("GLGMaxIsMuted"));
    }

    @Test
    public void debuggersShowTheSdkState() {
        initialize();
        call("GLGMaxShowMediationDebugger");
        // Each show opens a new dialog, so dialogText reads the one just opened.
        assertTrue(dialogText().getText().toString().contains("Creative debugger: off"));
        call("GLGMaxEnableCreativeDebugger");
        call("GLGMaxShowMediationDebugger");
        assertTrue(dialogText().getText().toString().contains("Creative debugger: on"));
        call("GLGMaxDisableCreativeDebugger");
        call("GLGMaxShowMediationDebugger");
        assertTrue(dialogText().getText().toString().contains("Creative debugger: off"));
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        initialize();
        // An init with another ad unit drops the first ad: its load answers no more.
        call("GLGMaxInitInterstitialAd", FREObject.newObject("unit-old"));
        call("GLGMaxLoadInterstitialAd");
        // The unit-old load is still waiting on the looper; it runs during the idle inside load,
        // after unit-a replaced it.
        assertFalse(callBool("GLGMaxIsReadyInterstitialAd"));
        String ad = load("Interstitial", "unit-a");
        // The stub gives every ad a null placement and a fresh creative id.
        assertTrue(ad, ad.contains(", Placement:null, CreativeId:"));
        assertTrue(callBool("GLGMaxIsReadyInterstitialAd"));

        call("GLGMaxShowInterstitialAd");
        // Showing takes the ready ad away, so the same ad cannot be shown twice.
        assertFalse(callBool("GLGMaxIsReadyInterstitialAd"));
        TextView placeholder = dialogText();
        placeholder.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // didDisplay and revenuePaid are dispatched inside the show call, didClick on the tap and
        // didHide on dismiss; all four queue on the looper and the idle delivers them in that
        // order.
        assertEquals(List.of("didDisplay|" + ad, "revenuePaid|" + ad, "didClick|" + ad,
                "didHide|" + ad), events);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        initialize();
        assertFalse(callBool("GLGMaxIsReadyRewardedAd"));
        call("GLGMaxInitRewardedAd", FREObject.newObject("unit-old"));
        call("GLGMaxLoadRewardedAd");
        String ad = load("Rewarded", "unit-r");
        assertTrue(callBool("GLGMaxIsReadyRewardedAd"));

        call("GLGMaxShowRewardedAd");
        assertFalse(callBool("GLGMaxIsReadyRewardedAd"));
        dialogText().performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // The rewarded ad adds didStartRewardedVideo right after display, and on close completes
        // and rewards before didHide.
        assertEquals(List.of("didDisplay|" + ad, "didStartRewardedVideo|" + ad, "revenuePaid|" + ad,
                "didClick|" + ad, "didCompleteRewardedVideo|" + ad, "didRewardUser|" + ad,
                "didHide|" + ad), events);
    }

    @Test
    public void failuresToLoadAndToDisplayAreReported() {
        initialize();
        call("GLGMaxInitInterstitialAd", FREObject.newObject(""));
        call("GLGMaxLoadInterstitialAd");
        idle();
        // The event carries the SDK's own message "No Fill", not a name from
        // convertErrorCodeToMessage.
        assertEquals(List.of("didFailToLoad|AdUnitID:, ErrorCode:-1, ErrorMessage:No Fill"), events);
        assertFalse(callBool("GLGMaxIsReadyInterstitialAd"));
        events.clear();

        String interstitial = load("Interstitial", "unit-a");
        load("Rewarded", "unit-r");
        // The rewarded ad stays on screen over the same activity, so the interstitial's show is
        // refused with code -23.
        call("GLGMaxShowRewardedAd");
        idle();
        events.clear();
        call("GLGMaxShowInterstitialAd");
        idle();
        assertEquals(List.of("didFailToDisplay|" + interstitial
                + ", ErrorCode:-23, ErrorMessage:Fullscreen ad already showing"), events);
    }

    @Test
    public void errorCodesHaveNames() {
        // The cast holds only while createContext returns a MaxContext.
        MaxContext maxContext = (MaxContext) context;
        // Codes and names are paired by index, so both arrays must keep the same length and order.
        int[] codes = {-5201, -5001, -1, 204, -103, -2051, -102, -23, -5601, 0};
        String[] names = {"InvalidInternalState", "MediationAdapterLoadFailed", "NoFill",
                "UnspecifiedError", "NotConnectedInternet", "NotConnectedVPN(ChinaOnly)",
                "RequestTimedOut", "FullscreenAdAlreadyShowing", "ExpiredAd", "Undefined"};
        for (int i = 0; i < codes.length; i++)
            assertEquals(names[i], maxContext.convertErrorCodeToMessage(codes[i]));
    }

    @Test
    public void disposeDestroysBothAds() {
        initialize();
        load("Interstitial", "unit-a");
        load("Rewarded", "unit-r");
        call("GLGMaxShowInterstitialAd");
        idle();
        events.clear();
        Dialog shown = ShadowDialog.getLatestDialog();
        context.dispose();
        // Destroying the shown ad dismisses its dialog.
        assertFalse(shown.isShowing());
        assertFalse(callBool("GLGMaxIsReadyInterstitialAd"));
        assertFalse(callBool("GLGMaxIsReadyRewardedAd"));
        call("GLGMaxLoadInterstitialAd");
        call("GLGMaxLoadRewardedAd");
        call("GLGMaxShowInterstitialAd");
        call("GLGMaxShowRewardedAd");
        idle();
        assertEquals(List.of(), events);
        // No new dialog opened, so neither show reached the ads.
        assertSame(shown, ShadowDialog.getLatestDialog());

        // The destroyed rewarded ad is not handed out again for its ad unit id.
        call("GLGMaxInitRewardedAd", FREObject.newObject("unit-r"));
        // The stub forgets a destroyed rewarded ad, so this init gets a fresh one that has not
        // loaded.
        assertFalse(callBool("GLGMaxIsReadyRewardedAd"));
    }

    @Test
    public void callsOutOfOrderOnlyLog() {
        // Before GLGMaxInitialize the SDK has no activity: sound calls fail and are only logged.
        call("GLGMaxMute");
        // The failed mute leaves the setting false.
        assertFalse(callBool("GLGMaxIsMuted"));

        // An init without its ad unit id, and a show before the load; load and show with no ad
        // at all take the path that disposeDestroysBothAds tests.
        initialize();
        // The missing argument makes getString throw, so no ad is created for this init.
        call("GLGMaxInitRewardedAd");
        assertFalse(callBool("GLGMaxIsReadyRewardedAd"));
        call("GLGMaxInitInterstitialAd", FREObject.newObject("unit-a"));
        call("GLGMaxShowInterstitialAd");
        idle();
        assertEquals(List.of(), events);
        // Null because no dialog at all was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

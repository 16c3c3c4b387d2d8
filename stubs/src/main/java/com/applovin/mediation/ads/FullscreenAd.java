/*
 * Stand-in for what the ads SDK's interstitial and rewarded ads share (an ad service, not rebuilt):
 * a load answered on the main looper, and the ad shown as a placeholder dialog over the activity.
 * Not the SDK's code.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    static final String NETWORK_NAME = "StandInNetwork";
    // The ad on screen, if any; it covers only its own activity.
    private static FullscreenAd onScreen;
    private static int loads;

    final String adUnitId;
    private final Activity activity;
    MaxAdListener listener;
    private MaxAd readyAd;
    private Dialog dialog;

    FullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /** An empty ad unit id gets no fill; any other gets an ad with a new creative id. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-1, "No Fill", "No ad unit id given"));
                return;
            }
            readyAd = new MaxAd(adUnitId, NETWORK_NAME, null, "creative-" + (++loads));
            listener.onAdLoaded(readyAd);
        });
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void showAd() {
        final MaxAd ad = readyAd;
        if (onScreen != null && onScreen.activity == activity) {
            listener.onAdDisplayFailed(ad, new MaxError(-23, "Fullscreen ad already showing", null));
            return;
        }
        readyAd = null;
        onScreen = this;

        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setTextSize(48);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(view -> {
            if (listener != null) listener.onAdClicked(ad);
        });
        dialog = new Dialog(activity);
        dialog.setContentView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(closed -> hidden(ad));
        dialog.show();

        listener.onAdDisplayed(ad);
        displayed(ad);
        listener.onAdRevenuePaid(ad);
    }

    private void hidden(MaxAd ad) {
        onScreen = null;
        dialog = null;
        if (listener == null) return;
        closed(ad);
        listener.onAdHidden(ad);
    }

    /** Called after onAdDisplayed. */
    void displayed(MaxAd ad) {
    }

    /** Called when the ad is closed, before onAdHidden. */
    void closed(MaxAd ad) {
    }

    /** Ends the ad without further events; an ad on screen is taken off it. */
    public void destroy() {
        listener = null;
        readyAd = null;
        if (dialog != null) dialog.dismiss();
    }
}

/*
 * Stand-in for the ads SDK's entry point (an ad service, not rebuilt): one SDK per app, holding its
 * settings and state, with a plain dialog for its mediation debugger. Not the SDK's code.
 */
package com.applovin.sdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Context application;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    // The context given last; the mediation debugger shows over it.
    private Context context;
    private String mediationProvider;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk(Context application) {
        this.application = application;
    }

    public static AppLovinSdk getInstance(Context context) {
        if (context == null) throw new IllegalArgumentException("No context given");
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application)
            instance = new AppLovinSdk(application);
        instance.context = context;
        return instance;
    }

    /** Initialization completes later, on the main looper. */
    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        final AppLovinSdk sdk = getInstance(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            sdk.initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void showMediationDebugger() {
        TextView state = new TextView(context);
        state.setPadding(32, 32, 32, 32);
        state.setText("Mediation provider: " + mediationProvider
                + "\nInitialized: " + initialized
                + "\nMuted: " + settings.isMuted()
                + "\nCreative debugger: " + (settings.creativeDebuggerEnabled ? "on" : "off"));
        Dialog dialog = new Dialog(context);
        dialog.setTitle("Mediation Debugger");
        dialog.setContentView(state);
        dialog.show();
    }
}

/*
 * Stand-in for the AIR runtime's FREContext: the context an extension hands the runtime. The host
 * (here the example or a test) gives it its activity and a receiver for status events through
 * attach(). Not the runtime's code.
 */
package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusEvents;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    /** The host's hook: the activity the context runs in, and who receives its status events. */
    public void attach(Activity activity, BiConsumer<String, String> statusEvents) {
        this.activity = activity;
        this.statusEvents = statusEvents;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Delivers the event later, on the main looper, to the receiver attached at that time. */
    public void dispatchStatusEventAsync(final String code, final String level) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (statusEvents != null) statusEvents.accept(code, level);
        });
    }
}

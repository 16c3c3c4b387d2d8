/*
 * Entry point that AIR uses to load the extension. createContext creates one MaxContext on its
 * first call and returns that same object on every later call, whatever the context type; dispose
 * drops the reference, so the next createContext builds a new context.
 */
package jp.alnovik.MaxExtension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.MaxExtension.utils.FRELog;

public class MaxExtension implements FREExtension {
    public static String TAG = "MaxExtension";
    private MaxContext context;

    public MaxExtension() {
        FRELog.d(TAG, "Constructor");
    }

    @Override
    public void initialize() {
        FRELog.d(TAG, "Initialize");
    }

    @Override
    public FREContext createContext(String contextType) {
        FRELog.d(TAG, "CreateContext");
        if (this.context == null)
            this.context = new MaxContext();
        return this.context;
    }

    @Override
    public void dispose() {
        FRELog.d(TAG, "Dispose");
        this.context = null;
    }
}

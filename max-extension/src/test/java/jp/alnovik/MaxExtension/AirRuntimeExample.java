package jp.alnovik.MaxExtension;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the AIR runtime's part under Robolectric for the calls in -Dcalls, each a
 * function name with, after a colon, its one string argument. Prints what each call returns and
 * every status event. Run by the README's example command only; the test run skips it by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaxExtension extension = new MaxExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.attach(activity, (code, level) ->
                System.out.println("  event " + code + " level \"" + level + "\""));

        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) continue;
            String[] nameAndArgument = call.split(":", 2);
            FREObject[] args = nameAndArgument.length == 1 ? new FREObject[0]
                    : new FREObject[] {FREObject.newObject(nameAndArgument[1])};
            FREFunction function = context.getFunctions().get(nameAndArgument[0]);
            if (function == null) {
                System.out.println(call + ": no such function");
                continue;
            }
            FREObject result = function.call(context, args);
            System.out.println(call + " returned " + (result == null ? "null" : result.getAsBool()));
            shadowOf(Looper.getMainLooper()).idle();
        }
        context.dispose();
        extension.dispose();
    }
}

/*
 * Stand-in for the AIR runtime's FREObject: a value passed between ActionScript and Java. It holds
 * only the string and boolean values this extension uses. Not the runtime's code.
 */
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    /** Throws ClassCastException when the value is not a string. */
    public String getAsString() {
        return (String) value;
    }

    /** Throws ClassCastException when the value is not a boolean. */
    public boolean getAsBool() {
        return (Boolean) value;
    }
}

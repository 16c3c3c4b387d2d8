/*
 * Stand-in for the AIR runtime's FREExtension (the runtime is a host program): the interface the
 * runtime loads an extension through. Not the runtime's code.
 */
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}

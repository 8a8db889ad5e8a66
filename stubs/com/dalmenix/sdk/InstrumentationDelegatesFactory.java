// Stand-in for the lens renderer's InstrumentationDelegatesFactory: the host gives the native core
// a factory from which it takes the logger it writes to.
package com.dalmenix.sdk;

public interface InstrumentationDelegatesFactory {
    Logger newLogger();
}

// Stand-in for the loader of the lens renderer core's native library (com.dalmenix.sdk). The
// stand-in core in stubs/ is plain Java, so there is no library to load and loading always succeeds.
package com.dalmenix.sdk;

public final class LSNativeLibraryLoader {
    private LSNativeLibraryLoader() {
    }

    public static boolean checkIfLoadedOrTryToLoad() {
        return true;
    }

    // Nothing fails to load, so there is no load error to tell.
    public static String getLastLoadError() {
        return null;
    }
}

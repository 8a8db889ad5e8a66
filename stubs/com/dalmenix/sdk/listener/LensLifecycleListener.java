// Stand-in for the lens renderer's listener of the lifecycle of the lenses the core applies.
package com.dalmenix.sdk.listener;

public interface LensLifecycleListener {
}

/*
 * A no-argument callback that returns a value, which ActionDisposable invokes when disposed.
 */
package com.belrorix.camerakit.internal;

public interface Action {
    Object invoke();
}

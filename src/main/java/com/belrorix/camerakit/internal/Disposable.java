/*
 * A two-method handle: dispose ends what it holds, and isDisposed tells whether that is done.
 */
package com.belrorix.camerakit.internal;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}

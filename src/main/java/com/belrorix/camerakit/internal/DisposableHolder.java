/*
 * A mutable box for one Disposable, with no synchronization of its own.
 */
package com.belrorix.camerakit.internal;

public final class DisposableHolder {
    public Disposable disposable;
}

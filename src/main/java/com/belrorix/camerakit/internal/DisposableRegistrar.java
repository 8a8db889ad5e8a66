/*
 * Consumer that passes each non-null Disposable it receives to DisposableHelper2.replace on the
 * target AtomicDisposable's holder. Any other object fails the cast.
 */
package com.belrorix.camerakit.internal;

public final class DisposableRegistrar implements Consumer2 {
    public final AtomicDisposable target;

    public DisposableRegistrar(AtomicDisposable atomicDisposable) {
        this.target = atomicDisposable;
    }

    @Override // com.belrorix.camerakit.internal.Consumer2
    public final void accept(Object o) {
        Disposable disposable = (Disposable) o;
        Checks.checkNotNullParameter(disposable, "");
        DisposableHelper2.replace(this.target.disposable, disposable);
    }
}

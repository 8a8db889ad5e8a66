package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

// One subscriber of a CachingValueStream; set once disposed, when it leaves the stream.
public final class CacheEntry extends AtomicBoolean implements Disposable {
    public final SingleObserver downstream;
    public final CachingValueStream parent;

    public CacheEntry(SingleObserver downstream, CachingValueStream parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    @Override
    public void dispose() {
        if (compareAndSet(false, true)) {
            this.parent.remove(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }
}

/*
 * Counts holders of a resource opened by opener, starting at one for the creator, and forwards
 * restore and dispose to opener when the count crosses zero. Both methods change the count and
 * call opener while holding the same lock, so each change and its opener call happen together.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedResource extends RestorableCoreResource {
    public final ResourceUri uri;
    public final CoreResource opener;
    public int refCount;
    public final ReentrantLock lock;

    public RefCountedResource(ResourceUri uri, CoreResource opener) {
        super(opener);
        this.uri = uri;
        this.opener = opener;
        this.refCount = 1;
        this.lock = new ReentrantLock();
    }

    @Override
    public final void restore() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.refCount++;
            LogHelper logger = LogHelper.LOGGER;
            logger.debug("DefaultCoreResourceManager", "restore, uri=" + this.uri + ", refCount=" + this.refCount);
            // Reopen the underlying resource only when leaving the released state
            if (this.refCount == 1 && (this.opener instanceof RestorableCoreResource)) {
                logger.debug("DefaultCoreResourceManager", "restore, openerRestore, uri=" + this.uri + ", refCount=" + this.refCount);
                this.opener.restore();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void dispose() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.refCount--;
            LogHelper logger = LogHelper.LOGGER;
            logger.debug("DefaultCoreResourceManager", "dispose, uri=" + this.uri + ", refCount=" + this.refCount);
            if (this.refCount <= 0) {
                logger.debug("DefaultCoreResourceManager", "dispose, openerDispose, uri=" + this.uri + ", refCount=" + this.refCount);
                this.opener.dispose();
            }
        } finally {
            lock.unlock();
        }
    }
}

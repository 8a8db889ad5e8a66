package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;

// The core manager and the id of the one thread it may be used from.
public final class ManagerState {
    public final long threadId;
    public final LSCoreManagerWrapper wrapper;

    public ManagerState(long threadId, LSCoreManagerWrapper wrapper) {
        this.threadId = threadId;
        this.wrapper = wrapper;
    }
}

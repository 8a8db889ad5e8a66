package com.belrorix.camerakit.internal;

// A future whose waiting threads queue on WaitNodes.
public abstract class BaseFuture {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    // Writes the fields of wait nodes.
    public static final class AtomicHelper {
        public final void putThread(WaitNode node, Thread thread) {
            node.thread = thread;
        }
    }
}

/*
 * Wait-list node: the no-argument constructor stores the current thread, while PLACEHOLDER's
 * constructor leaves the thread null.
 */
package com.belrorix.camerakit.internal;

public final class WaitNode {
    public static final WaitNode PLACEHOLDER = new WaitNode(0);
    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode(int placeholder) {
    }

    public WaitNode() {
        BaseFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }
}

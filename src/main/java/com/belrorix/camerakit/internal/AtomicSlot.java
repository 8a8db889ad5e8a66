/*
 * The no-argument constructor leaves value null.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

// Linked node whose atomic reference points to the next node.
public final class AtomicSlot extends AtomicReference {
    public Object value;

    public AtomicSlot() {}

    public final void setNext(AtomicSlot next) {
        // lazySet stores the link with ordered-store semantics, cheaper than set, so other threads
        // may observe it slightly later.
        lazySet(next);
    }

    public AtomicSlot(Object value) {
        this.value = value;
    }
}

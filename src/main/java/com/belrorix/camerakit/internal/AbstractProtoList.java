/*
 * Lists that refuse changes once isMutable is cleared: mutators call ensureIsMutable, which then
 * throws UnsupportedOperationException.
 */
package com.belrorix.camerakit.internal;

import java.util.AbstractList;

public abstract class AbstractProtoList<E> extends AbstractList<E> implements ProtoList<E> {
    public boolean isMutable = true;

    protected final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}

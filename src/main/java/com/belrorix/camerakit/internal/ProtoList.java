package com.belrorix.camerakit.internal;

import java.util.List;

/*
 * A repeated field's list; a message's list stays shared until it is copied to change it.
 */
public interface ProtoList<E> extends List<E> {
    ProtoList<E> mutableCopyWithCapacity(int capacity);
}

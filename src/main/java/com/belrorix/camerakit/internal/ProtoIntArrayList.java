/*
 * A ProtoArrayList of boxed Integers that also serves as a ProtoIntList.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class ProtoIntArrayList extends ProtoArrayList<Integer> implements ProtoIntList {
    /**
     * Shared empty int list built as not mutable.
     */
    public static final ProtoIntArrayList EMPTY_LIST = new ProtoIntArrayList(new ArrayList<>(0), false);

    private ProtoIntArrayList(ArrayList<Integer> elements, boolean isMutable) {
        super(elements, isMutable);
    }

    @Override
    public final ProtoIntArrayList mutableCopyWithCapacity(int capacity) {
        // Copies into this subclass so callers typed as ProtoIntList keep that type.
        return new ProtoIntArrayList(copyWithCapacity(capacity), true);
    }
}

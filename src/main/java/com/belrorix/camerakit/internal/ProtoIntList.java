/*
 * A repeated int field's list whose mutable copies stay int lists.
 */
package com.belrorix.camerakit.internal;

public interface ProtoIntList extends ProtoList<Integer> {
    @Override
    ProtoIntList mutableCopyWithCapacity(int capacity);
}

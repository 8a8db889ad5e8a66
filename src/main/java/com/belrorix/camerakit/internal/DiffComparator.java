package com.belrorix.camerakit.internal;

// Decides whether an old and a new item are the same item.
public interface DiffComparator {
    boolean areItemsSame(Object oldItem, Object newItem);
}

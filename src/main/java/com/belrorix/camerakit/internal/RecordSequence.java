package com.belrorix.camerakit.internal;

// A lazily produced sequence of items.
public interface RecordSequence {
    java.util.Iterator iterator();
}

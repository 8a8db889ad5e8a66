package com.belrorix.camerakit.internal;

public interface ValueHolder2 {
    Object getValue();

    void setValue(Object value);
}

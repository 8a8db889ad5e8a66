package com.belrorix.camerakit.internal;

// A source whose one value (or none, as null) can be read without subscribing.
public interface ScalarValueSupplier {
    Object get();
}

package com.belrorix.camerakit.internal;

import java.io.Closeable;

// Stands for an extension registration when the extension classes failed to link.
public enum MissingExtension implements Closeable {
    INSTANCE;

    @Override
    public void close() {
    }
}

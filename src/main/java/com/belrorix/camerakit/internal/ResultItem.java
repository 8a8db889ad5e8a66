package com.belrorix.camerakit.internal;

// One item of a prefetch result.
public interface ResultItem {
    Object getPayload();
}

package com.belrorix.camerakit.internal;

// What a dispatcher provider is built from: the session's owner of its shared references.
public interface OwnerHolder {
}

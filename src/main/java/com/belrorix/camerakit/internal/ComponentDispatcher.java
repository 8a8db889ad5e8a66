package com.belrorix.camerakit.internal;

// The dispatcher a session's components share.
public interface ComponentDispatcher {
}

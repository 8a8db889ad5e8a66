package com.belrorix.camerakit.internal;

// A lens core component: the sessions of the core.
public interface CoreSessionProvider {
}

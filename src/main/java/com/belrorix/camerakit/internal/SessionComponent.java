package com.belrorix.camerakit.internal;

// A session's component: what the session's providers are made from.
public interface SessionComponent {
}

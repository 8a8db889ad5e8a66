package com.belrorix.camerakit.internal;

// The lenses component as the session's providers see it.
public interface LensesImpl {
}

package com.belrorix.camerakit.internal;

// The lenses content component's repository of lens content.
public interface ContentRepository {
}

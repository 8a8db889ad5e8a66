package com.belrorix.camerakit.internal;

// A value that is either present (PresentValue) or absent (AbsentValue).
public interface OptionalValue {
}

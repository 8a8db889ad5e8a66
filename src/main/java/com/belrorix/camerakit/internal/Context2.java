package com.belrorix.camerakit.internal;

// What is known of the native core's state when one of its errors is reported.
public interface Context2 {
}

// Stand-in for the lens renderer's device orientation provider, which the core reads the device's
// orientation from.
package com.dalmenix.sdk;

public interface DeviceOrientationProvider {
}

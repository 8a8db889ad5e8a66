// Stand-in for the lens renderer's DeviceClass: how capable the device is taken to be, which the
// native core scales its work by, from the lowest class up.
package com.dalmenix.sdk;

public enum DeviceClass {
    LOW_END,
    MID_END,
    HIGH_END
}

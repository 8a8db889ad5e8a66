// Stand-in for the lens renderer's InvocationDeviceType: the platform the core runs on.
package com.dalmenix.sdk.domain;

public enum InvocationDeviceType {
    ANDROID
}

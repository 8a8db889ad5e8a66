package com.belrorix.camerakit.internal;

// The constants of an enum, in declaration order.
public interface EnumEntries {}

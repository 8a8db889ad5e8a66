package com.belrorix.camerakit.internal;

// Marks a function object.
public interface f72 {}

package com.belrorix.camerakit.internal;

// A function object taking no arguments.
public interface o62 extends f72 {}

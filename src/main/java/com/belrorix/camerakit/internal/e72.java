package com.belrorix.camerakit.internal;

// A function object taking two arguments.
public interface e72 extends f72 {}

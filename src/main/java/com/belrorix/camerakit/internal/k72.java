package com.belrorix.camerakit.internal;

// A function object taking five arguments.
public interface k72 extends f72 {}

package com.belrorix.camerakit.internal;

// A function object taking seven arguments.
public interface m72 extends f72 {}

package com.belrorix.camerakit.internal;

// A function object taking three arguments.
public interface g72 extends f72 {}

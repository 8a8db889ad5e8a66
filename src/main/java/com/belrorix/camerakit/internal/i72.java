package com.belrorix.camerakit.internal;

// A function object taking four arguments.
public interface i72 extends f72 {}

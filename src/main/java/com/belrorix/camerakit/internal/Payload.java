package com.belrorix.camerakit.internal;

// A value carried by a result.
public interface Payload {}

package com.belrorix.camerakit.internal;

// A stream whose first signal marks a timeout.
public interface FallbackSource extends MaybeStreamSource {}

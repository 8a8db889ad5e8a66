package com.belrorix.camerakit.internal;

// A stream built from the value of another.
public abstract class DerivedStream extends MaybeStream {}

package com.belrorix.camerakit.internal;

// A source of at most one value.
public abstract class Maybe<T> {}

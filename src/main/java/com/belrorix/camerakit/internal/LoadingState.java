package com.belrorix.camerakit.internal;

// Turns the stream of carousel models into the one the view is given.
public interface LoadingState extends Function {
}

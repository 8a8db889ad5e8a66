package com.belrorix.camerakit.internal;

// A query for the features a FeatureSource tracks.
public final class FeatureQuery {}

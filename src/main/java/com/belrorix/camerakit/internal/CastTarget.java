package com.belrorix.camerakit.internal;

// The type a stream's values are narrowed to by MaybeStream.toFlowable.
public final class CastTarget {}

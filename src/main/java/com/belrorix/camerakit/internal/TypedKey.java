package com.belrorix.camerakit.internal;

// A key that stands for a type; equal keys stand for the same type.
public abstract class TypedKey {}

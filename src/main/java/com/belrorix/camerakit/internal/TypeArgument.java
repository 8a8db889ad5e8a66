package com.belrorix.camerakit.internal;

// A type argument of a TypeDescriptor and its variance.
public final class TypeArgument {
    public final TypeVariance variance;
    public final TypeDescriptor type;

    public TypeArgument(TypeVariance variance, TypeDescriptor type) {
        this.variance = variance;
        this.type = type;
    }
}

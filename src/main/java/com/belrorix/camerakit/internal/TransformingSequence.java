package com.belrorix.camerakit.internal;

// The source items, each passed through the transformer as it is read.
public final class TransformingSequence {
    public final Iterable source;
    public final Consumer3 transformer;

    public TransformingSequence(Iterable source, Consumer3 transformer) {
        this.source = source;
        this.transformer = transformer;
    }
}

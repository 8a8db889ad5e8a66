package com.belrorix.camerakit.internal;

// Buffered input over a source.
public final class RealBufferedInput implements BufferedInput {
    public final BufferedSource source;

    public RealBufferedInput(Source source) {
        this.source = new BufferedSource(source);
    }
}

/*
 * Reads a whole source into one byte array through a buffered wrapper.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

// Buffered input over a source.
public final class RealBufferedInput implements BufferedInput {
    public final BufferedSource source;

    public RealBufferedInput(Source source) {
        this.source = new BufferedSource(source);
    }

    @Override
    public final byte[] readByteArray() throws IOException {
        Buffer all = new Buffer();
        // Pulls chunks of up to 8192 bytes until read returns -1 at the end.
        while (source.read(8192, all) != -1) {
        }
        return all.snapshot((int) all.size).data;
    }
}

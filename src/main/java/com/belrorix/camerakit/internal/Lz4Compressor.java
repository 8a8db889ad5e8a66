/*
 * Shared Compressor instance identified by the name LNS_LZ4.
 */
package com.belrorix.camerakit.internal;

public final class Lz4Compressor extends Compressor {
    public static final Lz4Compressor INSTANCE = new Lz4Compressor();

    public Lz4Compressor() {
        super("LNS_LZ4");
    }
}

/*
 * Builds string and whole-array writes on the range write. Strings are encoded with the given
 * charset, then written from offset 0 for their full length.
 */
package com.belrorix.camerakit.internal;

import java.nio.charset.Charset;

public abstract class AbstractByteSink implements ByteSink {
    public final ByteSink writeString(String str, Charset charset) {
        return writeBytes(str.getBytes(charset));
    }

    public ByteSink writeBytes(byte[] bArr) {
        return write(bArr, 0, bArr.length);
    }
}

/*
 * Wraps the given array as is, without copying; equals and hashCode compare contents, so two
 * instances with the same bytes are equal. hex and toString build fresh text on each call.
 */
package com.belrorix.camerakit.internal;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

// An immutable run of bytes; utf8 caches its text once decoded.
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] data;
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public final String utf8() {
        if (utf8 == null) {
            utf8 = new String(data, StandardCharsets.UTF_8);
        }
        return utf8;
    }

    public final int size() {
        return data.length;
    }

    public final String hex() {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Emits the high nibble, then the low one, in lowercase: byte 0xAF (-81) gives 'a'
            // then 'f'; the & 0xf masks off the sign bits.
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(data, ((ByteString) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "[size=" + data.length + " hex=" + hex() + "]";
    }
}

/*
 * The stored form of an extension's operational event: its prefix as modified UTF-8, then the
 * payload the extension gave.
 */
package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class ExtensionOperationalTransformer implements Function {
    public static final ExtensionOperationalTransformer INSTANCE = new ExtensionOperationalTransformer();

    private ExtensionOperationalTransformer() {}

    @Override
    public Object apply(Object value) {
        PrefixedMetricEvent event = (PrefixedMetricEvent) value;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(event.prefix);
            out.write(event.payload);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}

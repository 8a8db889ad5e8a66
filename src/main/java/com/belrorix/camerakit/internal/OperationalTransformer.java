/*
 * The stored form of an operational event: its name, then its dimensions' keys and values, each
 * as modified UTF-8.
 */
package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class OperationalTransformer implements Function {
    public static final OperationalTransformer INSTANCE = new OperationalTransformer();

    private OperationalTransformer() {}

    @Override
    public Object apply(Object value) {
        CustomEventBuilder event = (CustomEventBuilder) value;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(event.eventName());
            for (String dimension : event.dimensions) {
                out.writeUTF(dimension);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}

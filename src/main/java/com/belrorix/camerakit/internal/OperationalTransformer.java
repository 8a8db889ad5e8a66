/*
 * The stored form of an operational event: its name, then (for a counter) its time and count, then
 * its dimensions' keys and values; texts as modified UTF-8.
 */
package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Holds no state, so the single INSTANCE serves every caller.
 */
public final class OperationalTransformer implements Function {
    public static final OperationalTransformer INSTANCE = new OperationalTransformer();

    private OperationalTransformer() {}

    @Override
    public Object apply(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes it into bytes before toByteArray reads
        // them.
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            // Anything that is not a CounterMetric is cast to CustomEventBuilder, so a value of a
            // third type fails with ClassCastException.
            if (value instanceof CounterMetric) {
                CounterMetric counter = (CounterMetric) value;
                out.writeUTF(counter.name);
                out.writeLong(counter.timestamp);
                out.writeLong(counter.count);
                // Dimension pairs follow the count with no length prefix, key then value, in the
                // map's iteration order.
                for (Map.Entry<String, String> dimension : counter.dimensions.entrySet()) {
                    out.writeUTF(dimension.getKey());
                    out.writeUTF(dimension.getValue());
                }
            } else {
                CustomEventBuilder event = (CustomEventBuilder) value;
                out.writeUTF(event.eventName());
                for (String dimension : event.dimensions) {
                    out.writeUTF(dimension);
                }
            }
        } catch (IOException e) {
            // writeUTF throws UTFDataFormatException, an IOException, for a text over 65535
            // encoded bytes; it surfaces here as unchecked.
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}

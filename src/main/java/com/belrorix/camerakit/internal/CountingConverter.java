/*
 * A converter that counts every entry it writes into the shared counter.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

public final class CountingConverter implements Converter {
    private final AtomicLong counter;
    private final Converter delegate;

    public CountingConverter(AtomicLong counter, Converter delegate) {
        this.counter = counter;
        this.delegate = delegate;
    }

    @Override
    public Object from(byte[] bytes) throws IOException {
        // Reading passes straight through and is never counted.
        return delegate.from(bytes);
    }

    @Override
    public void toStream(Object value, OutputStream out) throws IOException {
        delegate.toStream(value, out);
        // The count rises only after the delegate's write returns; a write that throws leaves the
        // counter unchanged.
        counter.incrementAndGet();
    }
}

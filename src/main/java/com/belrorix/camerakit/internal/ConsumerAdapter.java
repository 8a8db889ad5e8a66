package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// Hands each value to a public API consumer.
public final class ConsumerAdapter implements Consumer2 {
    public final Consumer consumer;

    public ConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object value) {
        this.consumer.accept(value);
    }
}

package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

// Consumer helpers.
public final class Consumers {
    private Consumers() {}

    // One consumer handing each value to all of consumers, in array order.
    public static Consumer compose(Consumer[] consumers) {
        Consumer[] all = consumers.clone();
        return value -> {
            for (Consumer consumer : all) {
                consumer.accept(value);
            }
        };
    }
}

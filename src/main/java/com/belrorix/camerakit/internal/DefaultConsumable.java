/*
 * Wraps a value held in a queue and tracks which consumers took it. The first consumption removes
 * the value from the queue, and later ones are only logged. consume returns an observable whose
 * every subscription appends a tag under the tag list's own lock and then completes.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public final class DefaultConsumable {
    public final Object value;
    public final LinkedBlockingQueue queue;
    public final ArrayList<String> consumerTags;

    public DefaultConsumable(Object value, LinkedBlockingQueue queue) {
        this.value = value;
        this.queue = queue;
        this.consumerTags = new ArrayList<>();
    }

    public final ConsumableObservable consume(String consumerId) {
        Object consumerTag = consumerId;
        // The tag is recorded per subscription, not when consume is called, so subscribing twice
        // to one result counts twice.
        return ObservableFactory.create(emitter -> {
            recordConsumption(this, consumerTag, emitter);
        });
    }

    @Override
    public final String toString() {
        return "DefaultConsumable(value=" + this.value + ")";
    }

    public static final void recordConsumption(DefaultConsumable consumable, Object consumerTag,
            CompletionEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        List tags;
        synchronized (consumable.consumerTags) {
            consumable.consumerTags.add(consumerTag.toString());
            // Copying inside the lock gives a stable snapshot for the size check and the log, even
            // while other threads add tags.
            tags = IterableConverter.convert((Iterable) consumable.consumerTags);
        }
        int size = tags.size();
        // Only the tag that makes the list size 1 removes the value from the queue; a second
        // consumer sees size 2 and just logs.
        if (size == 1) {
            LogHelper.LOGGER.info("ReplayNonConsumedObservableTransformer",
                    "Consumed value: [" + consumable.value + "] by first consumer with tag: [" + consumerTag + "] ");
            consumable.queue.remove(consumable);
        } else {
            LogHelper.LOGGER.info("ReplayNonConsumedObservableTransformer",
                    "Value [" + consumable.value + "] was consumed [" + size + "] times by: " + tags);
        }
        ((DefaultCompletionEmitter) emitter).complete();
    }
}

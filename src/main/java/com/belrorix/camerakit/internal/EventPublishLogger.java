/*
 * Consumer that, given the non-null Disposable from a subscription, logs the channel name and the
 * current number of events under the EventAggregator tag.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class EventPublishLogger implements Consumer2 {
    public final EventChannel channel;
    public final ArrayList events;

    public EventPublishLogger(EventChannel channel, ArrayList events) {
        this.channel = channel;
        this.events = events;
    }

    @Override
    public final void accept(Object obj) {
        Checks.checkNotNullParameter((Disposable) obj, "it");
        // The size is read when this runs, so it reflects the list at subscription time, for
        // example "Publishing [x] events: [3]".
        LogHelper.LOGGER.info("EventAggregator", "Publishing [" + this.channel.name + "] events: [" + this.events.size() + ']');
    }
}

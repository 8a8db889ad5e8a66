/*
 * Publishes a fixed batch of metric events once request metadata is available. apply turns the
 * metadata into a SingleTask. Sending happens inside its subscribe action, which calls
 * publishEvents to push the batch through the publisher's sender with its options and complete the
 * emitter with the send result.
 */
package com.belrorix.camerakit.internal;

public final class EventPublisher implements Function {
    public final MetricEventPublisher publisher;

    public final Iterable events;

    public EventPublisher(MetricEventPublisher metricEventPublisher, Iterable iterable) {
        this.publisher = metricEventPublisher;
        this.events = iterable;
    }

    public static final void publishEvents(MetricEventPublisher metricEventPublisher, Iterable iterable, RequestMetadata metadata, SingleValueEmitter emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        try {
            EventSender sender = metricEventPublisher.sender;
            Checks.checkNotNull(metadata);
            Object result = sender.send(iterable, metadata, metricEventPublisher.options);
            ((SingleCreateEmitter) emitter).onSuccess(result);
        } catch (RpcException e) {
            // Only RpcException is logged and routed to onError; any other exception thrown by
            // send escapes this method.
            LogHelper.LOGGER.error("GrpcMetricEventPublisher", e, "Failure while publishing events due to [" + e.getMessage() + "]");
            ((SingleCreateEmitter) emitter).onError(e);
        }
    }

    @Override
    public final Object apply(Object obj) {
        return publish((RequestMetadata) obj);
    }

    public final SingleTask publish(RequestMetadata metadata) {
        MetricEventPublisher metricEventPublisher = this.publisher;
        Iterable iterable = this.events;
        // publish itself sends nothing; it only builds a task whose subscribe action performs the
        // send.
        return SingleTasks.create((SingleSubscribeAction) emitter -> {
            publishEvents(metricEventPublisher, iterable, metadata, emitter);
        });
    }
}

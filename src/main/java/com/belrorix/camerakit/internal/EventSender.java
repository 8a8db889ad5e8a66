package com.belrorix.camerakit.internal;

/** Sends a batch of metric events to the metrics service; fails with RpcException. */
public interface EventSender {
    Object send(Iterable events, RequestMetadata metadata, Object options);
}

/*
 * Builds BatchEventsMessage protos, starting from that message's default instance.
 */
package com.belrorix.camerakit.internal;

public final class BatchEventsBuilder extends ProtoMessageBuilder {
    public BatchEventsBuilder() {
        super(BatchEventsMessage.getDefaultInstance());
    }
}

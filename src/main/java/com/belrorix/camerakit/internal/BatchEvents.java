package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class BatchEvents extends AbstractMessage {
    private static final BatchEvents DEFAULT_INSTANCE = new BatchEvents();

    static {
        AbstractMessage.registerDefaultInstance(BatchEvents.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, BatchEvents::new);
    }
}

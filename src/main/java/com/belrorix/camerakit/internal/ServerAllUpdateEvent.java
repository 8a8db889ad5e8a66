package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class ServerAllUpdateEvent extends AbstractMessage {
    private static final ServerAllUpdateEvent DEFAULT_INSTANCE = new ServerAllUpdateEvent();

    static {
        AbstractMessage.registerDefaultInstance(ServerAllUpdateEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, ServerAllUpdateEvent::new);
    }
}

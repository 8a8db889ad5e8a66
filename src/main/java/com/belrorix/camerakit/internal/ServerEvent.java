package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class ServerEvent extends AbstractMessage {
    private static final ServerEvent DEFAULT_INSTANCE = new ServerEvent();

    static {
        AbstractMessage.registerDefaultInstance(ServerEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, ServerEvent::new);
    }
}

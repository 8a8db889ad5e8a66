package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class LureList extends AbstractMessage {
    private static final LureList DEFAULT_INSTANCE = new LureList();

    static {
        AbstractMessage.registerDefaultInstance(LureList.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, LureList::new);
    }
}

package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class Snappable extends AbstractMessage {
    private static final Snappable DEFAULT_INSTANCE = new Snappable();

    static {
        AbstractMessage.registerDefaultInstance(Snappable.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, Snappable::new);
    }
}

package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class FilterRect extends AbstractMessage {
    private static final FilterRect DEFAULT_INSTANCE = new FilterRect();

    static {
        AbstractMessage.registerDefaultInstance(FilterRect.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, FilterRect::new);
    }
}

package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class FilterPoint extends AbstractMessage {
    private static final FilterPoint DEFAULT_INSTANCE = new FilterPoint();

    static {
        AbstractMessage.registerDefaultInstance(FilterPoint.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, FilterPoint::new);
    }
}

package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class FilterSort extends AbstractMessage {
    private static final FilterSort DEFAULT_INSTANCE = new FilterSort();

    static {
        AbstractMessage.registerDefaultInstance(FilterSort.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, FilterSort::new);
    }
}

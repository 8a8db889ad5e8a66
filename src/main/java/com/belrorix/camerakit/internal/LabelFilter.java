package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class LabelFilter extends AbstractMessage {
    private static final LabelFilter DEFAULT_INSTANCE = new LabelFilter();

    static {
        AbstractMessage.registerDefaultInstance(LabelFilter.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, LabelFilter::new);
    }
}

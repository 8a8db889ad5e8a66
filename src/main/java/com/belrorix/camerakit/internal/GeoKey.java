package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class GeoKey extends AbstractMessage {
    private static final GeoKey DEFAULT_INSTANCE = new GeoKey();

    static {
        AbstractMessage.registerDefaultInstance(GeoKey.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, GeoKey::new);
    }
}

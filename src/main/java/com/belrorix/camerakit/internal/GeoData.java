package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class GeoData extends AbstractMessage {
    private static final GeoData DEFAULT_INSTANCE = new GeoData();

    static {
        AbstractMessage.registerDefaultInstance(GeoData.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, GeoData::new);
    }
}

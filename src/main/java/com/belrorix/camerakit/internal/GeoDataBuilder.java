/*
 * A message builder that starts from GeoDataMessage's default instance.
 */
package com.belrorix.camerakit.internal;

public final class GeoDataBuilder extends MessageBuilder {
    public GeoDataBuilder() {
        super(GeoDataMessage.getDefaultInstance());
    }
}

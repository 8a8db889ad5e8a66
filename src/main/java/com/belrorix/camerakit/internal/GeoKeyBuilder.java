/*
 * A message builder that starts from GeoKeyMessage's default instance.
 */
package com.belrorix.camerakit.internal;

public final class GeoKeyBuilder extends MessageBuilder {
    public GeoKeyBuilder() {
        super(GeoKeyMessage.getDefaultInstance());
    }
}

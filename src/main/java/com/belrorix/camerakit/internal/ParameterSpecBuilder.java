/*
 * Builder whose messages start from ParameterSpec's default instance.
 */
package com.belrorix.camerakit.internal;

public final class ParameterSpecBuilder extends MessageBuilder {
    public ParameterSpecBuilder() {
        super(ParameterSpec.getDefaultInstance());
    }
}

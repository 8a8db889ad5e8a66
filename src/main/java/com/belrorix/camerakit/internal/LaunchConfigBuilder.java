/*
 * A builder for LaunchConfigMessage, started from that message's default instance.
 */
package com.belrorix.camerakit.internal;

public final class LaunchConfigBuilder extends ProtoMessageBuilder {
    public LaunchConfigBuilder() {
        super(LaunchConfigMessage.getDefaultInstance());
    }
}

/*
 * Builder whose starting message is ProtoMessage's shared default instance.
 */
package com.belrorix.camerakit.internal;

public final class EmptyBuilder extends ProtoMessageBuilder {
    public EmptyBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }
}

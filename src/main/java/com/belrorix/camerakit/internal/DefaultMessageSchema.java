package com.belrorix.camerakit.internal;

public final class DefaultMessageSchema extends AbstractMessageSchema {
    public DefaultMessageSchema() {
        super(MessageSchemas.defaultInstance());
    }
}

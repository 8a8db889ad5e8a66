/*
 * A MessageBuilder that starts from the RequestInfo default instance.
 */
package com.belrorix.camerakit.internal;

public final class DefaultRequestBuilder extends MessageBuilder {

    public DefaultRequestBuilder() {
        super(RequestInfo.getDefaultInstance());
    }

}

/*
 * A MessageBuilder that starts from ObjectFilterRule's default instance.
 */
package com.belrorix.camerakit.internal;

public final class ObjectFilterRuleBuilder extends MessageBuilder {
    public ObjectFilterRuleBuilder() {
        super(ObjectFilterRule.getDefaultInstance());
    }
}

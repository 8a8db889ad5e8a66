/*
 * The stored form of an extension's business event: the payload the extension gave.
 */
package com.belrorix.camerakit.internal;

public final class ExtensionBusinessTransformer implements Function {
    public static final ExtensionBusinessTransformer INSTANCE = new ExtensionBusinessTransformer();

    private ExtensionBusinessTransformer() {}

    @Override
    public Object apply(Object value) {
        return ((ExtensionBusinessMetricEvent) value).payload;
    }
}

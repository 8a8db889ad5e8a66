/*
 * The stored form of a diagnostics record: its encoded message.
 */
package com.belrorix.camerakit.internal;

public final class DiagnosticsTransformer implements Function {
    public static final DiagnosticsTransformer INSTANCE = new DiagnosticsTransformer();

    private DiagnosticsTransformer() {}

    @Override
    public Object apply(Object value) {
        return ((DiagnosticsEvent) value).toByteArray();
    }
}

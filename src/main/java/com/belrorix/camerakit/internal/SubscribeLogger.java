/*
 * Logs each subscription under the GrpcLensRepository tag, prefixed by an optional message.
 */
package com.belrorix.camerakit.internal;

public final class SubscribeLogger implements Consumer2 {
    public final String message;

    public SubscribeLogger(String str) {
        this.message = str;
    }

    @Override
    public final void accept(Object value) {
        Checks.checkNotNullParameter((Subscription) value, "it");
        String message = this.message;
        // A null or blank message logs plain "onSubscribe"; otherwise, for example, "fetch" logs
        // "fetch#onSubscribe".
        LogHelper.LOGGER.info("GrpcLensRepository", message != null && !kotlin.text.StringsKt.isBlank((CharSequence) message) ? message.concat("#onSubscribe") : "onSubscribe");
    }
}

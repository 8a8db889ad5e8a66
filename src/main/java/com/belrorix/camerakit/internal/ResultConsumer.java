/*
 * Consumer that requires a non-null ResultPayload, hands it to the callback and discards whatever
 * the callback returns.
 */
package com.belrorix.camerakit.internal;

public final class ResultConsumer implements Consumer2 {
    public final Consumer3 callback;

    public ResultConsumer(Consumer3 consumer3) {
        this.callback = consumer3;
    }

    @Override // com.belrorix.camerakit.internal.Consumer2
    public final void accept(Object o) {
        ResultPayload payload = (ResultPayload) o;
        Checks.checkNotNullParameter(payload, "");
        this.callback.invoke(payload);
    }
}

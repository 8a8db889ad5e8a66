/*
 * On each get, builds a NetworkClient over an OkHttpClientAdapter around the provided HTTP client.
 * Both inputs are null-checked first. If the externally supplied options carry a network client
 * consumer, that consumer receives the new client before it is returned.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class NetworkClientProvider implements Provider {
    public final Provider optionsRef;
    public final Provider httpClientProvider;

    public NetworkClientProvider(InstanceProvider optionsRef, Provider httpClientProvider) {
        this.optionsRef = optionsRef;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public final Object get() {
        AtomicReference externalOptions = (AtomicReference)optionsRef.get();
        HttpClient okHttpClient = (HttpClient)httpClientProvider.get();
        Checks.checkNotNullParameter(externalOptions, "externalOptions");
        Checks.checkNotNullParameter(okHttpClient, "okHttpClient");
        NetworkClient client = new NetworkClient(new OkHttpClientAdapter(okHttpClient));
        // The options reference may hold null, or options without a consumer; either case just
        // returns the client unchanged.
        ExternalOptions options = (ExternalOptions) externalOptions.get();
        if (options != null) {
            Consumer consumer = options.networkClientConsumer;
            if (consumer != null) {
                consumer.accept(client);
            }
        }
        return client;
    }
}

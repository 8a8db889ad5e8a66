/*
 * Tests the two network-client providers of the session module. NetworkClientProvider reads the
 * app's external options through an InstanceProvider over an AtomicReference, builds an HTTP-kind
 * client from the given HTTP provider and hands it to the options' consumer, yet still returns a
 * client when the reference holds null. DefaultNetworkClientProvider is given a counting channel
 * provider to show that the channel is requested only when the client first reads it, and then
 * reused.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The session module's network clients. */
public class SessionModuleTest {

    @Test
    public void theNetworkClientIsHandedToTheAppsConsumer() {
        ExternalOptions options = new ExternalOptions(null, null);
        List<Object> received = new ArrayList<>();
        // The consumer collects each client handed to it, so the list shows one delivery of the
        // same instance get returns.
        options.networkClientConsumer = received::add;
        AtomicReference<ExternalOptions> ref = new AtomicReference<>(options);
        Provider http = () -> new HttpClient(new ClientBuilder());

        NetworkClient client = (NetworkClient) new NetworkClientProvider(new InstanceProvider(ref), http).get();

        assertEquals(Arrays.asList(client), received);
        assertEquals(NetworkClientKind.HTTP, client.kind);
        // With the reference emptied there are no options and no consumer, yet get still yields a
        // client.
        ref.set(null);
        assertNotNull(new NetworkClientProvider(new InstanceProvider(ref), http).get());
    }

    @Test
    public void theDefaultClientAsksForTheChannelOnlyOnFirstUse() {
        AtomicInteger asked = new AtomicInteger();
        Object channel = new Object();
        ChannelProvider channels = () -> {
            asked.incrementAndGet();
            return channel;
        };
        ExecutorsHolder executors = new ExecutorsHolder((tag, message) -> Unit2.INSTANCE,
                (name, priority) -> Executors.defaultThreadFactory());

        NetworkClient client = (NetworkClient) new DefaultNetworkClientProvider(channels,
                new InstanceProvider(new NoNetworkTransformer(null)),
                new InstanceProvider(new SchedulersHolder(executors))).get();

        // Building the client asks nothing of the channel provider; the first read asks once and
        // the second reuses that channel.
        assertEquals(0, asked.get());
        assertSame(channel, client.channel.get());
        assertSame(channel, client.channel.get());
        assertEquals(1, asked.get());
    }
}

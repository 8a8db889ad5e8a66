package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The session module's network clients and the stream rules its views rest on. */
public class SessionModuleTest {

    @Test
    public void theNetworkClientIsHandedToTheAppsConsumer() {
        ExternalOptions options = new ExternalOptions(null, null);
        List<Object> received = new ArrayList<>();
        options.networkClientConsumer = received::add;
        AtomicReference<ExternalOptions> ref = new AtomicReference<>(options);
        Provider http = () -> new HttpClient(new ClientBuilder());

        NetworkClient client = (NetworkClient) new NetworkClientProvider(new InstanceProvider(ref), http).get();

        assertEquals(Arrays.asList(client), received);
        assertEquals(NetworkClientKind.HTTP, client.kind);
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

        assertEquals(0, asked.get());
        assertSame(channel, client.channel.get());
        assertSame(channel, client.channel.get());
        assertEquals(1, asked.get());
    }

    @Test
    public void aReplayedStreamGivesLateObserversTheLatestValueAndLetsGoWithTheLast() {
        AtomicInteger subscriptions = new AtomicInteger();
        AtomicReference<Observer> upstream = new AtomicReference<>();
        Disposer upstreamDisposed = new Disposer();
        Observable2 source = new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                subscriptions.incrementAndGet();
                upstream.set(observer);
                observer.onSubscribe(upstreamDisposed);
            }
        };
        Observable2 shared = source.replayLatest().refCount();
        RecordingObserver first = new RecordingObserver();
        RecordingObserver late = new RecordingObserver();

        shared.subscribe(first);
        upstream.get().onNext("view");
        shared.subscribe(late);

        assertEquals(1, subscriptions.get());
        assertEquals(Arrays.asList("view"), late.values);
        first.upstream.dispose();
        assertFalse(upstreamDisposed.isDisposed());
        late.upstream.dispose();
        assertTrue(upstreamDisposed.isDisposed());
    }

    @Test
    public void observeOnDeliversInOrderOnlyOnTheScheduler() {
        TestScheduler scheduler = new TestScheduler();
        AtomicReference<Observer> upstream = new AtomicReference<>();
        Observable2 source = new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                upstream.set(observer);
                observer.onSubscribe(new Disposer());
            }
        };
        RecordingObserver observer = new RecordingObserver();
        source.observeOn(scheduler).subscribe(observer);

        upstream.get().onNext(1);
        upstream.get().onNext(2);
        upstream.get().onComplete();
        assertTrue(observer.values.isEmpty());

        scheduler.advanceTimeBy(0, TimeUnit.NANOSECONDS);
        assertEquals(Arrays.asList(1, 2), observer.values);
        assertEquals(1, observer.completions);
    }
}

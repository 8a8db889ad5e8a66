/*
 * Exercises several small transport pieces in isolation, mostly by setting their fields directly
 * and then running one call or task. The pieces are a chunked buffer stream, a ping tracker, a DNS
 * provider registry, a failed-route set, an HTTP/2 header continuation reader, a channel's idle
 * and load-balancer handoff, subchannel reconnect, transport switching, a generated RPC method
 * descriptor and the lenses HTTP response adapter. Assertions read the objects' fields and never
 * touch a network. A shared in-memory Source drains a Buffer, so readers can be fed fixed bytes.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.belrorix.camerakit.lenses.LensesComponent;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TransportPiecesTest {
    @Test
    public void chunkedStreamSizesChunksFromTheWriteAndThenDoubles() {
        ChunkedBufferOutputStream out = new ChunkedBufferOutputStream(new ChunkedBufferSink(new Object()));
        out.write(1);
        out.write(new byte[5000], 0, 5000);
        out.write(new byte[3 << 20], 0, 3 << 20);
        List<Integer> capacities = new ArrayList<>();
        long total = 0;
        for (Object o : out.chunks) {
            BufferChunk chunk = (BufferChunk) o;
            // A chunk's capacity is the bytes it has written plus the space it has left.
            capacities.add(chunk.written + chunk.remaining);
            total += chunk.buffer.size();
        }
        // The 1-byte write opens a 4096 chunk. 4095 of the 5000 bytes fill it and the other 905
        // start an 8192 chunk. 7287 bytes of the 3 MiB write top that chunk up, and the rest
        // spreads over three 1 MiB chunks.
        assertEquals(List.of(4096, 8192, 1 << 20, 1 << 20, 1 << 20), capacities);
        assertEquals(5001 + (3 << 20), total);

        ChunkedBufferOutputStream big = new ChunkedBufferOutputStream(new ChunkedBufferSink(new Object()));
        big.write(new byte[10_000], 0, 10_000);
        // A first write larger than 4096 gets a single chunk sized exactly to that write.
        assertEquals(10_000, ((BufferChunk) big.chunks.get(0)).written);
        assertEquals(0, ((BufferChunk) big.chunks.get(0)).remaining);
        assertThrows(NullPointerException.class,
                () -> new ChunkedBufferOutputStream(new ChunkedBufferSink(null)).write(1));
    }

    @Test
    public void pingTrackerReportsTheFirstOutcomeToEveryCallbackOnce() {
        long[] now = {1_000};
        // The stopwatch reads now[0] as nanoseconds. Moving now[0] from 1000 to 1250 before the
        // outcome therefore yields an elapsed 250.
        PingTracker tracker = new PingTracker(5, new Stopwatch(unit -> unit.convert(now[0], TimeUnit.NANOSECONDS)));
        List<String> outcomes = new ArrayList<>();
        PingCallback callback = new PingCallback() {
            @Override
            public void onSuccess(long nanos) {
                outcomes.add("ok " + nanos);
            }

            @Override
            public void onFailure(PingError error) {
                outcomes.add("failed " + error.getMessage());
            }
        };
        Executor direct = Runnable::run;
        // This executor throws. The test expects the rejection to be swallowed and delivery to the
        // other callbacks to go on.
        Executor rejecting = task -> {
            throw new IllegalStateException("rejected");
        };
        tracker.addCallback(callback, rejecting);
        tracker.addCallback(callback, direct);
        tracker.addCallback(new PingCallback() {
            @Override
            public void onSuccess(long nanos) {
                outcomes.add("second " + nanos);
            }

            @Override
            public void onFailure(PingError error) {}
        }, rejecting);
        now[0] = 1_250;
        tracker.notifySuccess();
        // The first outcome wins: a failure after the success is ignored.
        tracker.notifyFailure(new PingError("late", null));
        // Callbacks added after the outcome are told at once through their executor; the rejecting
        // one again adds nothing.
        tracker.addCallback(callback, direct);
        tracker.addCallback(callback, rejecting);
        assertEquals(List.of("ok 250", "ok 250"), outcomes);

        // Here the failure comes first, so the later success is ignored and a late callback is
        // still told of the failure.
        PingTracker failing = new PingTracker(5, new Stopwatch(unit -> 0));
        failing.addCallback(callback, direct);
        failing.notifyFailure(new PingError("gone", null));
        failing.notifySuccess();
        failing.addCallback(callback, direct);
        assertEquals(List.of("ok 250", "ok 250", "failed gone", "failed gone"), outcomes);
    }

    @Test
    public void dnsRegistryServesTheFirstProviderAddedAfterSelection() {
        DnsProviderRegistry registry = new DnsProviderRegistry();
        DnsProvider first = new DnsProvider() {};
        DnsProvider second = new DnsProvider() {};
        registry.addProvider(first);
        registry.addProvider(second);
        // Before selectProvider, nothing is served and the current name stays "unknown".
        assertNull(registry.findProvider("dns"));
        assertEquals("unknown", registry.currentProvider);
        registry.selectProvider();
        // Lookup ignores case and returns the first provider added, not the second.
        assertSame(first, registry.findProvider("DNS"));
        assertNull(registry.findProvider("http"));
        assertNull(registry.findProvider(null));
        assertEquals("dns", registry.currentProvider);
        assertThrows(NullPointerException.class, () -> registry.addProvider(null));
    }

    @Test
    public void failedRouteSetForgetsARouteThatWorkedAgain() {
        FailedRouteSet failed = new FailedRouteSet();
        // Unresolved addresses need no lookup. The Route passed to removeRoute is a new instance,
        // so removal rests on Routes comparing by proxy and address.
        InetSocketAddress address = InetSocketAddress.createUnresolved("127.0.0.1", 443);
        failed.routes.add(new Route(Proxy.NO_PROXY, address));
        failed.routes.add(new Route(Proxy.NO_PROXY, InetSocketAddress.createUnresolved("127.0.0.1", 80)));
        failed.removeRoute(new Route(Proxy.NO_PROXY, address));
        assertEquals(1, failed.routes.size());
        assertEquals(80, failed.routes.iterator().next().socketAddress.getPort());
        assertThrows(NullPointerException.class, () -> failed.removeRoute(null));
    }

    private static HeaderContinuationSource continuation(int... bytes) {
        Buffer data = new Buffer();
        for (int b : bytes) {
            data.writeByte(b);
        }
        return new HeaderContinuationSource(new BufferedSource(source(data)));
    }

    /**
     * Hands over up to byteCount bytes per call and returns -1 once the buffer is drained. It has
     * no timeout and nothing to close.
     */
    private static Source source(Buffer data) {
        return new Source() {
            @Override
            public long read(long byteCount, Buffer sink) {
                if (data.size() == 0) {
                    return -1;
                }
                long count = Math.min(byteCount, data.size());
                sink.write(count, data);
                return count;
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {}
        };
    }

    @Test
    public void headerBlockSpansContinuationFramesOfTheSameStream() {
        // 2 payload bytes and 1 pad byte left of the first frame, then a CONTINUATION with END_HEADERS.
        HeaderContinuationSource source = continuation('a', 'b', 0, 0, 0, 3, 9, 4, 0, 0, 0, 5, 'c', 'd', 'e');
        // These fields put the reader partway through a header frame of stream 5, with 2 payload
        // bytes and 1 pad byte still unread.
        source.left = 2;
        source.padding = 1;
        source.streamId = 5;
        Buffer out = new Buffer();
        while (source.read(8192, out) != -1) {
        }
        assertEquals("abcde", out.snapshot(5).utf8());
        assertEquals(3, source.length);

        // This header gives length 1, type 1 and flags 4 on stream 5. Any type other than
        // CONTINUATION fails with the message checked below.
        HeaderContinuationSource wrongType = continuation(0, 0, 1, 1, 4, 0, 0, 0, 5, 'x');
        wrongType.streamId = 5;
        IOException e = assertThrows(IOException.class, () -> wrongType.read(10, new Buffer()));
        assertEquals("1 != TYPE_CONTINUATION", e.getMessage());
        // This has the same header but type 9 and stream 7, which differs from the expected stream
        // 5, so the read fails.
        HeaderContinuationSource otherStream = continuation(0, 0, 1, 9, 4, 0, 0, 0, 7, 'x');
        otherStream.streamId = 5;
        assertThrows(IOException.class, () -> otherStream.read(10, new Buffer()));
    }

    @Test
    public void onlyTheCurrentLoadBalancerPublishesAndIdleModeRetiresIt() {
        StateMachine channel = new StateMachine(new ChannelLogger("test"));
        channel.exitIdleMode();
        LoadBalancerImpl first = channel.loadBalancerHelper.currentLoadBalancer;
        ResultPicker picker = new FixedResultPicker(new PickResult());
        // An update from the current load balancer sets both the delayed transport's picker and
        // the channel state.
        new UpdatePickerTask(first, picker, ConnectionState.READY).run();
        assertSame(picker, channel.delayedTransport.picker);
        assertEquals(ConnectionState.READY, channel.stateManager.state);

        // With nothing in use, going idle drops the helper and the picker and sets IDLE.
        new IdleStateRunnable(channel).run();
        assertNull(channel.loadBalancerHelper);
        assertNull(channel.delayedTransport.picker);
        assertEquals(ConnectionState.IDLE, channel.stateManager.state);
        // first is no longer current, so its update changes nothing.
        new UpdatePickerTask(first, picker, ConnectionState.READY).run();
        assertNull(channel.delayedTransport.picker);

        channel.exitIdleMode();
        LoadBalancerImpl second = channel.loadBalancerHelper.currentLoadBalancer;
        // With pending calls marked in use, the idle runnable replaces the load balancer and keeps
        // the helper.
        channel.inUseStateAggregator.inUseObjects.add(channel.pendingCalls);
        new IdleStateRunnable(channel).run();
        assertNotSame(second, channel.loadBalancerHelper.currentLoadBalancer);
        // The new balancer's picker is published, but its SHUTDOWN state is not applied, so the
        // state stays IDLE.
        new UpdatePickerTask(channel.loadBalancerHelper.currentLoadBalancer, picker, ConnectionState.SHUTDOWN).run();
        assertSame(picker, channel.delayedTransport.picker);
        assertEquals(ConnectionState.IDLE, channel.stateManager.state);
    }

    @Test
    public void reconnectAfterBackoffConnectsWithANewTransportInTheSubchannelsContext() {
        List<ConnectionState> states = new ArrayList<>();
        // A dynamic proxy gives a transport whose calls all return null. That is enough for it to
        // be stored and compared.
        ClientTransport transport = (ClientTransport) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {ClientTransport.class}, (proxy, method, args) -> null);
        TaskExecutor context = new TaskExecutor(Runnable::run);
        ManagedSubchannel subchannel = new ManagedSubchannel(context, new ChannelLogger("test"), () -> transport, states::add);
        ReconnectTask task = new ReconnectTask(subchannel);
        subchannel.reconnectTask = task;
        // Run directly, outside the subchannel's executor, the task throws; run through
        // context.execute, it proceeds.
        assertThrows(IllegalStateException.class, task::run);
        context.execute(task);
        // The task clears itself from the subchannel, takes the factory's transport as pending and
        // reports CONNECTING once.
        assertNull(subchannel.reconnectTask);
        assertSame(transport, subchannel.pendingTransport);
        assertEquals(List.of(ConnectionState.CONNECTING), states);
    }

    @Test
    public void readyTransportBecomesCurrentOnlyIfItIsTheNextOne() {
        List<Object> events = new ArrayList<>();
        List<Transport> closed = new ArrayList<>();
        Transport next = () -> closed::add;
        Transport other = () -> closed::add;
        TransportSwitcher switcher = new TransportSwitcher(() -> events.add("started"), events::add);
        switcher.nextTransport = next;
        // A non-null scheduled marks a pending switch; running the task clears it even when the
        // transport is not the next one.
        switcher.scheduled = new Object();
        // other is not nextTransport, so nothing becomes current.
        new TransportSwitchTask(new PendingSwitch(switcher, other)).run();
        assertNull(switcher.scheduled);
        assertNull(switcher.currentTransport);
        new TransportSwitchTask(new PendingSwitch(switcher, next)).run();
        assertSame(next, switcher.currentTransport);
        assertNull(switcher.nextTransport);
        // The start callback runs before READY is reported.
        assertEquals(List.of("started", ConnectionState.READY), events);

        TransportSwitcher closing = new TransportSwitcher(() -> events.add("started"), events::add);
        closing.activeTransport = other;
        closing.nextTransport = next;
        // With an active transport set, this switch closes that transport and leaves current
        // unset.
        new TransportSwitchTask(new PendingSwitch(closing, next)).run();
        assertEquals(List.of(other), closed);
        assertNull(closing.currentTransport);
        closing.currentTransport = next;
        // A switch is refused while a current transport is already set.
        assertThrows(IllegalStateException.class, () -> new TransportSwitchTask(new PendingSwitch(closing, next)).run());
    }

    @Test
    public void remoteApiSpecsMethodIsBuiltOnce() {
        RpcMethodDescriptor method = RemoteApiSpecsGrpc.getGetRemoteApiSpecsMethod();
        assertSame(method, RemoteApiSpecsGrpc.getGetRemoteApiSpecsMethod());
        // The full name is the service name and the method name joined by a slash.
        assertEquals("com.belrorix.camerakit.v3.RemoteApiSpecs/GetRemoteApiSpecs", method.fullMethodName);
        assertEquals(RpcMethodType.UNARY, method.type);
        assertSame(GetRemoteApiSpecsResponse.getDefaultInstance(), method.responseMarshaller.defaultInstance);
    }

    @Test
    public void lensHttpResponseMergesHeaderNamesAndAFailureIsA400() {
        LensesComponent.HttpHandler.Request request = new LensesComponent.HttpHandler.Request() {};
        List<LensesComponent.HttpHandler.Response> responses = new ArrayList<>();
        // Responses are collected in call order, so indexes 0, 1 and 2 hold the two responses and
        // then the failure.
        HttpCallbackAdapter adapter = new HttpCallbackAdapter(request, response -> responses.add((LensesComponent.HttpHandler.Response) response));
        Buffer data = new Buffer();
        data.write("hello".getBytes(), 0, 5);
        Headers headers = new Headers(new String[] {"Content-Type", "text/plain", "x-b", "1", "content-type", "text/html", "X-A", "2"});
        try {
            adapter.onResponse(null, new HttpResponse(201, headers, new StreamBody(5, new RealBufferedInput(source(data)))));
            adapter.onResponse(null, new HttpResponse(204, new Headers(new String[0]), null));
        } catch (IOException e) {
            // onResponse can throw IOException; wrapping it as an AssertionError makes the test
            // fail.
            throw new AssertionError(e);
        }
        adapter.onFailure(null, new IOException("reset"));

        LensesComponent.HttpHandler.Response ok = responses.get(0);
        assertSame(request, ok.getRequest());
        assertEquals(201, ok.getCode());
        // One key per name ignoring case, the first spelling, each with the last value given.
        assertEquals(List.of("Content-Type", "X-A", "x-b"), new ArrayList<>(ok.getHeaders().keySet()));
        // Keys come out in case-insensitive alphabetical order, not in the order given: x-b was
        // given before X-A.
        assertEquals(List.of("text/html", "2", "1"), new ArrayList<>(ok.getHeaders().values()));
        assertEquals("hello", new String(ok.getBody()));
        assertNull(responses.get(1).getBody());
        assertEquals(400, responses.get(2).getCode());
        assertEquals(Map.of("x-camera-kit-error-type", "UnknownError"), responses.get(2).getHeaders());
        assertNull(responses.get(2).getBody());
    }
}

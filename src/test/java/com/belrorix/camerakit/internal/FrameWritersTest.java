/*
 * Tests the outbound frame-writer chain. A dynamic proxy records every FrameWriter call by name
 * and can throw an IOException from chosen methods. ForwardingFrameWriter sends those calls
 * through an AsyncSink, and LoggingFrameWriter sits above it, logging each frame and passing
 * failures to the shared connection. The calls and errors lists are instance fields, so each test,
 * which JUnit runs on a fresh instance, starts empty.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.Test;

public class FrameWritersTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    // A frame writer that records each call by name and fails those named in failing.
    private FrameWriter recorder(String... failing) {
        // Returns 16384 for int-returning methods (maxDataSize) and null for the rest. Failing
        // methods throw after being recorded, so calls lists them too.
        return (FrameWriter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {FrameWriter.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (List.of(failing).contains(method.getName())) {
                        throw new IOException(method.getName() + " failed");
                    }
                    return method.getReturnType() == int.class ? 16384 : null;
                });
    }

    /**
     * Both kinds of error are collected in one list, in the order they arrive.
     */
    private final Connection connection = new Connection() {
        @Override
        public void handleIoException(IOException e) {
            errors.add(e);
        }

        @Override
        public void report(Throwable error) {
            errors.add(error);
        }
    };

    private static Buffer bytes(String text) {
        Buffer buffer = new Buffer();
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        buffer.write(data, 0, data.length);
        return buffer;
    }

    @Test
    public void forwardingWriterCountsControlFramesAndForwardsEveryCall() throws IOException {
        // The executor runs each task inline on the calling thread, so results are visible right
        // after each call.
        AsyncSink sink = new AsyncSink(new TaskExecutor(Runnable::run), connection);
        ForwardingFrameWriter writer = new ForwardingFrameWriter(sink, recorder());
        writer.ping(1, 2, true);
        writer.ping(1, 2, false);
        writer.rstStream(3, ErrorCode.CANCEL);
        writer.ackSettings(new Settings());
        writer.sendSettings(new Settings());
        writer.sendData(true, 3, bytes("x"), 1);
        writer.synReply(false, 3, Collections.emptyList());
        assertEquals(16384, writer.maxDataSize());
        // The counter reaches 3 after these calls, while the recorder still sees every call, in
        // order.
        assertEquals(3, sink.pendingBytes);
        assertEquals(List.of("ping", "ping", "rstStream", "ackSettings", "sendSettings", "sendData", "synReply",
                "maxDataSize"), calls);
    }

    @Test
    public void loggingWriterLogsOutboundFramesAndHandsFailuresToTheConnection() {
        List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger(Connection.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        };
        // FINE is needed for the frame logs to be published; the finally block removes the handler
        // and resets the level.
        logger.setLevel(Level.FINE);
        logger.addHandler(handler);
        try {
            AsyncSink sink = new AsyncSink(new TaskExecutor(Runnable::run), connection);
            LoggingFrameWriter writer = new LoggingFrameWriter(connection,
                    new ForwardingFrameWriter(sink, recorder("sendData", "close")));
            writer.ping(1, 2, true);
            writer.sendData(false, 5, bytes("hello"), 5);
            writer.sendData(true, 7, bytes("a".repeat(70)), 70);
            writer.windowUpdate(5, 10);
            writer.close();
            // The two 32-bit ping payloads are logged as one 64-bit value: (1 << 32) | 2 =
            // 4294967298.
            assertEquals("OUTBOUND PING: ack=true bytes=4294967298", logged.get(0));
            assertEquals("OUTBOUND DATA: streamId=5 endStream=false length=5 bytes=hello", logged.get(1));
            // Data over 64 bytes is logged as its first 64 bytes followed by "...".
            assertEquals("OUTBOUND DATA: streamId=7 endStream=true length=70 bytes=" + "a".repeat(64) + "...",
                    logged.get(2));
            assertEquals("OUTBOUND WINDOW_UPDATE: streamId=5 windowSizeIncrement=10", logged.get(3));
            // The failing close is logged rather than thrown out of writer.close().
            assertEquals("Failed closing connection", logged.get(4));
            assertEquals(List.of("ping", "sendData", "sendData", "windowUpdate", "close"), calls);
            // The connection receives two errors, the first from sendData.
            assertEquals(2, errors.size());
            assertEquals("sendData failed", errors.get(0).getMessage());
        } finally {
            logger.removeHandler(handler);
            logger.setLevel(null);
        }
    }

    @Test
    public void asyncSinkWritesThroughItsExecutorAndClosesTheSocketWhenControlFramesPileUp() throws IOException {
        Buffer delivered = new Buffer();
        List<String> sinkCalls = new ArrayList<>();
        Sink target = new Sink() {
            @Override
            public void write(long byteCount, Buffer source) {
                delivered.write(byteCount, source);
            }

            @Override
            public void flush() {
                sinkCalls.add("flush");
            }

            @Override
            public void close() {
                sinkCalls.add("close");
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }
        };
        AsyncSink sink = new AsyncSink(new TaskExecutor(Runnable::run), connection);
        Socket socket = new Socket();
        sink.becomeConnected(target, socket);
        // A sink can be connected only once.
        assertThrows(IllegalStateException.class, () -> sink.becomeConnected(target, socket));
        // Only byteCount bytes (3 of 6) are taken from the source buffer.
        sink.write(3, bytes("abcdef"));
        sink.flush();
        assertEquals("abc", delivered.snapshot(3).utf8());
        assertEquals(List.of("flush"), sinkCalls);

        // Once more than 10000 bytes are pending, the next write closes the socket and delivers
        // nothing more.
        sink.pendingBytes = 10_001;
        sink.write(1, bytes("z"));
        assertTrue(socket.isClosed());
        assertEquals(3, delivered.size());

        sink.close();
        assertEquals(List.of("flush", "close"), sinkCalls);
        // Writing after close throws an IOException.
        assertThrows(IOException.class, () -> sink.write(1, bytes("z")));
    }
}

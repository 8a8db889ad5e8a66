/*
 * Data flows from send through enqueue, which holds frames in pending until connected supplies the
 * streams and then passes each one to the writer. On the writer, writeMessage or writeFrame builds
 * and flushes each frame. loopReader must run after connected, because input is set there. It
 * parses incoming frames, answers pings, rebuilds fragmented data messages and passes a close to
 * onReadClose. A timer queues writePing, and a ping still unanswered when the next is due fails
 * the socket. The reader, the writer tasks and the timer share the flags failed, sentClose,
 * receivedClose and awaitingPong under the instance lock.
 */
package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

// A client websocket (RFC 6455) over a connection its call upgraded. Messages sent before the
// handshake ends wait for it; frames go out masked, one at a time, on the socket's writer queue.
// With permessage-deflate (RFC 7692) messages of at least minimumDeflateSize bytes go compressed.
public final class WebSocket implements WebSocketRef {
    public static final List PROTOCOLS = Collections.singletonList(Protocol.HTTP_1_1);
    private static final int OPCODE_CONTINUATION = 0x0;
    private static final int OPCODE_TEXT = 0x1;
    private static final int OPCODE_CLOSE = 0x8;
    private static final int OPCODE_PING = 0x9;
    private static final int OPCODE_PONG = 0xA;
    /**
     * deflate strips these bytes from each outgoing message and inflate appends them to each
     * incoming one.
     */
    private static final byte[] DEFLATE_TAIL = {0, 0, (byte) 0xff, (byte) 0xff};

    /**
     * Sixteen random bytes encode to 24 Base64 characters, the last two being the padding "==".
     */
    public final String key;
    /**
     * failWebSocket skips cancelling while this is still null.
     */
    public RealCall call;
    private final WebSocketListener listener;
    private final Random random;
    private final long pingIntervalMillis;
    /**
     * With 1024, for example, a 1023-byte message goes out as is and a 1024-byte one is deflated.
     */
    private final long minimumDeflateSize;
    private final TaskExecutor writer;
    /**
     * Guarded by the instance lock; connected passes these to the writer in order and then clears
     * the list.
     */
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private DataInputStream input;
    private OutputStream output;
    private Deflater deflater;
    private Inflater inflater;
    /**
     * When true, the deflater is reset before each outgoing message, so no message depends on
     * earlier ones.
     */
    private boolean clientNoContextTakeover;
    private boolean compressOutgoing;
    private Timer pinger;
    /**
     * Set when a ping is written and cleared by any pong read; if it is still set at the next
     * ping, the peer missed a whole interval.
     */
    private boolean awaitingPong;
    /**
     * These three flags only ever go from false to true; once any is set, send refuses new
     * messages.
     */
    private boolean failed;
    private boolean sentClose;
    private boolean receivedClose;

    public WebSocket(TaskRunner taskRunner, HttpRequest request, WebSocketListener listener, Random random,
            long pingIntervalMillis, long minimumDeflateSize) {
        this.listener = listener;
        this.random = random;
        this.pingIntervalMillis = pingIntervalMillis;
        this.minimumDeflateSize = minimumDeflateSize;
        this.writer = taskRunner.newQueue();
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.key = Base64.getEncoder().encodeToString(nonce);
    }

    // Queues a data message (1 text, 2 binary); false once the socket has failed or closed.
    public final synchronized boolean send(int opcode, ByteString payload) {
        // A message accepted before a close or failure may still be waiting in the writer queue.
        if (failed || sentClose || receivedClose) {
            return false;
        }
        // The payload's bytes are read when the frame is written, not when it is queued.
        enqueue(() -> writeMessage(opcode, payload.data));
        return true;
    }

    private synchronized void enqueue(Runnable frame) {
        // output stays null until connected runs.
        if (output == null) {
            pending.add(frame);
        } else {
            writer.execute(frame);
        }
    }

    // Lets go of the connection after a failure, which is logged; later sends are refused.
    public final void failWebSocket(Exception e, HttpResponse response) {
        // The flag makes this block run at most once, even if the reader and a writer fail
        // together. Cancelling the pinger stops further pings from being queued.
        synchronized (this) {
            if (failed) {
                return;
            }
            failed = true;
            if (pinger != null) {
                pinger.cancel();
            }
        }
        if (call != null) {
            call.cancel();
        }
        // When a response is given, its status is logged too, e.g. "websocket failed after HTTP
        // 403".
        Logger.getLogger(WebSocket.class.getName()).log(Level.INFO,
                "websocket failed" + (response != null ? " after HTTP " + response.code : ""), e);
    }

    // The handshake held: frames may now be read and written, queued messages go first.
    final synchronized void connected(InputStream in, OutputStream out, boolean deflate,
            boolean clientNoContextTakeover, int clientMaxWindowBits) {
        input = new DataInputStream(in);
        output = out;
        // With nowrap true, both directions use raw deflate data with no zlib header or checksum.
        if (deflate) {
            inflater = new Inflater(true);
            deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
            this.clientNoContextTakeover = clientNoContextTakeover;
            // The deflater's window is always 32 KiB, so a peer asking for a smaller one gets
            // messages uncompressed, as RFC 7692 allows.
            compressOutgoing = clientMaxWindowBits == 15;
        }
        // This runs under the lock, so a racing send either lands in pending before this loop or
        // goes straight to the writer after it, and queued frames keep their order.
        for (Runnable frame : pending) {
            writer.execute(frame);
        }
        pending.clear();
        // A zero or negative interval turns pings off. The timer thread is a daemon, and its task
        // only queues writePing, so pings are written in order with other frames.
        if (pingIntervalMillis > 0) {
            pinger = new Timer("websocket ping", true);
            pinger.schedule(new TimerTask() {
                @Override
                public void run() {
                    writer.execute(WebSocket.this::writePing);
                }
            }, pingIntervalMillis, pingIntervalMillis);
        }
    }

    // Reads frames until the peer closes or the connection fails.
    final void loopReader() {
        try {
            // -1 means no data message is open; otherwise it holds the opcode from the first frame
            // of the message being rebuilt.
            int messageOpcode = -1;
            boolean messageCompressed = false;
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (!receivedClose) {
                int b0 = input.readUnsignedByte();
                int b1 = input.readUnsignedByte();
                // b0 carries FIN (0x80), RSV1 (0x40), RSV2 and RSV3 (0x30), and the opcode in its
                // low four bits; e.g. 0xC1 is a final, compressed text frame.
                int opcode = b0 & 0x0f;
                boolean fin = (b0 & 0x80) != 0;
                boolean rsv1 = (b0 & 0x40) != 0;
                // Only the first frame of a message may say it is compressed, and only with deflate agreed.
                if ((b0 & 0x30) != 0 || rsv1 && (inflater == null || opcode == OPCODE_CONTINUATION || opcode >= OPCODE_CLOSE)) {
                    throw new ProtocolException("Unexpected reserved bits in frame");
                }
                // The top bit of b1 is the mask flag; its low seven bits hold the length, or a
                // marker for an extended length.
                if ((b1 & 0x80) != 0) {
                    throw new ProtocolException("Server-sent frames must not be masked.");
                }
                // 126 means a 16-bit length follows and 127 means a 64-bit one; e.g. b1 0x7E
                // followed by 01 00 gives 256.
                long length = b1 & 0x7f;
                if (length == 126) {
                    length = input.readUnsignedShort();
                } else if (length == 127) {
                    length = input.readLong();
                    // A negative value has its top bit set; a length above Integer.MAX_VALUE
                    // cannot size a byte array.
                    if (length < 0 || length > Integer.MAX_VALUE) {
                        throw new ProtocolException("Frame length too large: " + Long.toUnsignedString(length));
                    }
                }
                // Opcodes from 8 up are control frames.
                if (opcode >= OPCODE_CLOSE && (!fin || length > 125)) {
                    throw new ProtocolException("Control frames must be final and at most 125 bytes.");
                }
                // readFully blocks until the whole payload has arrived, or throws EOFException if
                // the stream ends first.
                byte[] payload = new byte[(int) length];
                input.readFully(payload);
                // The pong echoes the ping's payload and waits in the writer queue behind any
                // earlier frames.
                if (opcode == OPCODE_PING) {
                    enqueue(() -> writeFrame(0x80 | OPCODE_PONG, payload));
                } else if (opcode == OPCODE_PONG) {
                    // The lock is taken because writePing reads and sets this flag on the writer.
                    synchronized (this) {
                        awaitingPong = false;
                    }
                } else if (opcode == OPCODE_CLOSE) {
                    // A close payload is either empty or a two-byte code followed by a UTF-8
                    // reason. An empty one reports 1005; e.g. the bytes 03 E8 give code 1000.
                    if (length == 1) {
                        throw new ProtocolException("Malformed close payload length of 1.");
                    }
                    int code = length == 0 ? 1005 : ((payload[0] & 0xff) << 8) | (payload[1] & 0xff);
                    String reason = length <= 2 ? "" : new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8);
                    onReadClose(code, reason);
                } else if (opcode > OPCODE_CLOSE || (opcode == OPCODE_CONTINUATION) == (messageOpcode == -1)) {
                    throw new ProtocolException("Unexpected opcode: " + Integer.toHexString(opcode));
                } else {
                    // Only the first frame sets the message's opcode and its compression flag.
                    if (opcode != OPCODE_CONTINUATION) {
                        messageOpcode = opcode;
                        messageCompressed = rsv1;
                    }
                    message.write(payload);
                    if (fin) {
                        // Compressed messages are inflated whole, once the final frame is in,
                        // because the compressed data spans every frame of the message.
                        byte[] data = messageCompressed ? inflate(message.toByteArray()) : message.toByteArray();
                        // The listener takes text; binary messages are read and let go.
                        if (messageOpcode == OPCODE_TEXT) {
                            listener.onMessage(this, new String(data, StandardCharsets.UTF_8));
                        }
                        message.reset();
                        messageOpcode = -1;
                    }
                }
            }
        } catch (IOException e) {
            // Read and protocol errors fail the socket; leaving the loop after a close frame does
            // not.
            failWebSocket(e, null);
        } finally {
            // The deflater is ended through the writer, so frames queued ahead of this task can
            // still compress.
            if (inflater != null) {
                inflater.end();
                writer.execute(deflater::end);
            }
        }
    }

    // Echoes the peer's close unless this side closed first, then lets go of the connection.
    private void onReadClose(int code, String reason) {
        synchronized (this) {
            // This flag ends the read loop after the current frame and makes send refuse new
            // messages.
            receivedClose = true;
            if (pinger != null) {
                pinger.cancel();
            }
            // The peer's close is echoed back. Code 1005 goes out as an empty payload; e.g. 1000
            // with "bye" gives five bytes, 03 E8 followed by the three reason bytes.
            if (!sentClose) {
                sentClose = true;
                byte[] reasonBytes = reason.getBytes(StandardCharsets.UTF_8);
                byte[] payload = new byte[code == 1005 ? 0 : 2 + reasonBytes.length];
                if (code != 1005) {
                    payload[0] = (byte) (code >> 8);
                    payload[1] = (byte) code;
                    System.arraycopy(reasonBytes, 0, payload, 2, reasonBytes.length);
                }
                writer.execute(() -> writeFrame(0x80 | OPCODE_CLOSE, payload));
            }
        }
        // onClosing runs on the reader thread outside the lock. onClosed runs on the writer after
        // the close reply has been written and the call cancelled.
        listener.onClosing(this, code, reason);
        writer.execute(() -> {
            call.cancel();
            listener.onClosed(this, code, reason);
        });
    }

    private void writeMessage(int opcode, byte[] data) {
        // RSV1 (0x40) marks a compressed frame; each message goes out as a single final frame.
        boolean compress = compressOutgoing && data.length >= minimumDeflateSize;
        writeFrame(0x80 | (compress ? 0x40 : 0) | opcode, compress ? deflate(data) : data);
    }

    private void writePing() {
        synchronized (this) {
            // A ping after a failure or a received close is skipped.
            if (failed || receivedClose) {
                return;
            }
            // No pong came within one interval, so the socket fails rather than sending another
            // ping.
            if (awaitingPong) {
                failWebSocket(new SocketTimeoutException("sent ping but didn't receive pong within "
                        + pingIntervalMillis + "ms"), null);
                return;
            }
            awaitingPong = true;
        }
        writeFrame(0x80 | OPCODE_PING, new byte[0]);
    }

    // One frame, masked with a fresh key as a client must.
    private void writeFrame(int b0, byte[] payload) {
        try {
            // The capacity covers the largest header: 2 bytes, plus 8 of extended length, plus 4
            // of mask.
            ByteArrayOutputStream frame = new ByteArrayOutputStream(payload.length + 14);
            frame.write(b0);
            // The mask bit 0x80 rides on the length byte. Lengths up to 65535 add two big-endian
            // bytes and longer ones add eight; e.g. 300 bytes gives FE 01 2C.
            if (payload.length <= 125) {
                frame.write(0x80 | payload.length);
            } else if (payload.length <= 0xffff) {
                frame.write(0x80 | 126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(0x80 | 127);
                // Shifting the length as a long fills the four upper bytes with zeros.
                for (int shift = 56; shift >= 0; shift -= 8) {
                    frame.write((int) ((long) payload.length >> shift));
                }
            }
            byte[] mask = new byte[4];
            random.nextBytes(mask);
            frame.write(mask);
            // Each payload byte is XORed with mask byte i mod 4.
            for (int i = 0; i < payload.length; i++) {
                frame.write(payload[i] ^ mask[i & 3]);
            }
            // The header and the masked payload go out in one write and are flushed at once.
            output.write(frame.toByteArray());
            output.flush();
        } catch (IOException e) {
            // A failed write fails the socket; the frame is not retried.
            failWebSocket(e, null);
        }
    }

    private byte[] deflate(byte[] data) {
        if (clientNoContextTakeover) {
            deflater.reset();
        }
        deflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        do {
            // Output is drained in 8 KiB chunks. A full chunk means more may follow; a shorter one
            // ends the loop.
            count = deflater.deflate(buffer, 0, buffer.length, Deflater.SYNC_FLUSH);
            out.write(buffer, 0, count);
        } while (count == buffer.length);
        byte[] compressed = out.toByteArray();
        // A sync flush ends with 00 00 ff ff, which the message leaves off.
        return java.util.Arrays.copyOf(compressed, compressed.length - DEFLATE_TAIL.length);
    }

    private byte[] inflate(byte[] data) throws ProtocolException {
        // Putting the stripped tail back gives the inflater a complete sync-flushed block.
        inflater.setInput(concat(data, DEFLATE_TAIL));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int count = inflater.inflate(buffer); count > 0; count = inflater.inflate(buffer)) {
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            throw new ProtocolException("Bad compressed message: " + e.getMessage());
        }
        // finished() is true only when the peer ended the stream with a final block. The reset
        // then starts a fresh stream; otherwise the window carries over to the next message.
        if (inflater.finished()) {
            inflater.reset();
        }
        return out.toByteArray();
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] joined = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }
}

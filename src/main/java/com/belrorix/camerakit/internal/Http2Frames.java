/*
 * Formats one HTTP/2 frame header as a single log line, naming the known frame types and printing
 * the others in hex.
 */
package com.belrorix.camerakit.internal;

import java.util.Locale;

public final class Http2Frames {
    private static final String[] TYPES = {"DATA", "HEADERS", "PRIORITY", "RST_STREAM", "SETTINGS", "PUSH_PROMISE",
            "PING", "GOAWAY", "WINDOW_UPDATE", "CONTINUATION"};

    private Http2Frames() {}

    // One frame header for the log, e.g. "<< 0x00000003     5 HEADERS       flags=0x04".
    public static String frameLog(boolean inbound, int streamId, int length, byte type, byte flags) {
        // Types 0 to 9 index the name table; any other byte prints as hex, e.g. type 10 gives
        // "0x0a".
        String name = type >= 0 && type < TYPES.length ? TYPES[type] : String.format(Locale.US, "0x%02x", type);
        // Pads the stream id to eight hex digits, right-aligns the length in five columns and
        // left-aligns the name in thirteen.
        return String.format(Locale.US, "%s 0x%08x %5d %-13s flags=0x%02x", inbound ? "<<" : ">>", streamId, length,
                name, flags & 0xff);
    }
}

/*
 * IOException raised when a write into a fixed byte array passes its end, reporting position and
 * limit in the message.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(int position, int limit) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space (pos " + position + " limit "
                + limit + ").");
    }
}

/*
 * Declares one way to turn a byte array into an AbstractMessage.
 */
package com.belrorix.camerakit.internal;

public interface MessageParser {
    AbstractMessage parseFrom(byte[] data);
}

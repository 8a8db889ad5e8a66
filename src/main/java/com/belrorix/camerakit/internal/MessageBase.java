package com.belrorix.camerakit.internal;

/*
 * Common root of the lite messages and their builders, so the result of NEW_BUILDER can be cast
 * through it to the message's own builder.
 */
public abstract class MessageBase {
}

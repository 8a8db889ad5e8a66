/*
 * Abstract message base with no members beyond AbstractMessage.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageBaseC extends AbstractMessage {
}

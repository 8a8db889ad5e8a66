/*
 * Abstract message base that declares no members of its own beyond AbstractMessage.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageBaseA extends AbstractMessage {
}

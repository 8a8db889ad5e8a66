/*
 * Abstract message base that adds nothing to AbstractMessage.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageBaseD extends AbstractMessage {
}

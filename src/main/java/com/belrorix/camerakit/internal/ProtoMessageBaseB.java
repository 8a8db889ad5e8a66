/*
 * Abstract message base adding nothing beyond what AbstractMessage provides.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageBaseB extends AbstractMessage {
}

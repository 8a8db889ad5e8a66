/*
 * Declares an abstract subtype of AbstractMessage that adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoMessageBase extends AbstractMessage {
}

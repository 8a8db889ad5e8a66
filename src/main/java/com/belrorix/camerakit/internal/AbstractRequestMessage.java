/*
 * Abstract base over AbstractMessage that declares nothing beyond the inheritance.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequestMessage extends AbstractMessage {
}

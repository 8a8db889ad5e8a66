/*
 * Empty abstract base extending AbstractMessage, adding no state or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractResponseMessage extends AbstractMessage {
}

/*
 * Declares an abstract AbstractMessage subtype that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractResultMessage extends AbstractMessage {
}

/*
 * Declares an abstract subclass of MessageBase that adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractComponentBase extends MessageBase {
}

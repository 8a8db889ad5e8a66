/*
 * Empty abstract base extending AbstractMessage; subclasses inherit everything from it unchanged.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractParameterSpecBase extends AbstractMessage {
}

/*
 * Abstract subtype of AbstractLensMessage that adds no state or behaviour.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensMessage2 extends AbstractLensMessage {
}

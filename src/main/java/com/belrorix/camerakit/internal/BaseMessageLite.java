/*
 * Abstract AbstractMessage subclass that only adds a public no-argument constructor.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseMessageLite extends AbstractMessage {
    public BaseMessageLite() {
    }
}

/*
 * Base Observable that holds the upstream Observable its subclasses read from.
 */
package com.belrorix.camerakit.internal;

public abstract class ForwardingSource extends Observable2 {
    public final Observable2 source;

    public ForwardingSource(Observable2 observable) {
        this.source = observable;
    }
}

/*
 * Base Observable that holds the upstream Observable its subclasses read from.
 */
package com.belrorix.camerakit.internal;

public abstract class ForwardingSource extends Observable {
    public final Observable source;

    public ForwardingSource(Observable observable) {
        this.source = observable;
    }
}

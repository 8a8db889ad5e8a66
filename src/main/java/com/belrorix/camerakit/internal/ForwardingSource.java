/*
 * Base Observable2 that holds the upstream Observable2 its subclasses read from.
 */
package com.belrorix.camerakit.internal;

public abstract class ForwardingSource extends Observable2 {
    public final Observable2 source;

    public ForwardingSource(Observable2 observable) {
        this.source = observable;
    }
}

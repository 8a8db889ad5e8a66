package com.belrorix.camerakit.internal;

/** A resource the lens core has opened: it can be reopened after being given up, and given up. */
public interface CoreResource extends Disposable {
    void restore();
}

/*
 * Accepts one value at a time through offer, returning a boolean.
 */
package com.belrorix.camerakit.internal;

public interface OfferQueue {
    boolean offer(Object value);
}

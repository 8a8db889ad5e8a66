package com.belrorix.camerakit.internal;

/** An event for the business metrics, stamped with the time (ms) it happened. */
public interface BusinessEvent {
    long getTimestamp();
}

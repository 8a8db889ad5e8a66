/*
 * Implementers hand out one Consumer2 from consumer; no other members exist.
 */
package com.belrorix.camerakit.internal;

public interface DescriptorRegistry {
    Consumer2 consumer();
}

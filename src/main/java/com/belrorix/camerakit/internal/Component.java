/*
 * Exposes a DescriptorRegistry through its single method, descriptors.
 */
package com.belrorix.camerakit.internal;

public interface Component {
    DescriptorRegistry descriptors();
}

/*
 * Interface that pairs a primary Consumer2 with a secondary Observable2.
 */
package com.belrorix.camerakit.internal;

public interface ProcessorSources {
    Consumer2 getPrimary();

    Observable2 getSecondary();
}

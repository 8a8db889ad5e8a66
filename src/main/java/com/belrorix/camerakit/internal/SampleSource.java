/*
 * Where a MediaSink hands its samples on to.
 */
package com.belrorix.camerakit.internal;

public interface SampleSource {
}

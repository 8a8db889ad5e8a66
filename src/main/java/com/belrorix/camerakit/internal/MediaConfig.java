/*
 * The settings a MediaSink works with.
 */
package com.belrorix.camerakit.internal;

public interface MediaConfig {
}

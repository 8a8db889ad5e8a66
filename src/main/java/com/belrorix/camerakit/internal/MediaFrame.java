/*
 * One frame delivered to a MediaSink.
 */
package com.belrorix.camerakit.internal;

public interface MediaFrame {
}

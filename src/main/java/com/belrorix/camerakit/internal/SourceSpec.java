/*
 * The source a MediaSink is bound to.
 */
package com.belrorix.camerakit.internal;

public interface SourceSpec {
}

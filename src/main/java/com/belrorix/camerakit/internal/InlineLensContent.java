/*
 * A LensContent subtype that adds no methods of its own.
 */
package com.belrorix.camerakit.internal;

public interface InlineLensContent extends LensContent {
}

/*
 * Marker interface that adds nothing to Closeable.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public interface CloseableResource extends Closeable {}

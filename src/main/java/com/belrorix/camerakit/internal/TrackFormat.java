/*
 * The format of the track a DataSource reads.
 */
package com.belrorix.camerakit.internal;

public interface TrackFormat {
}

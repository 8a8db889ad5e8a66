/*
 * What a DataSource is asked to open.
 */
package com.belrorix.camerakit.internal;

public interface DataSpec {
}

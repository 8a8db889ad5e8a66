/*
 * A marker type for lens content fetched remotely; it adds no members.
 */
package com.belrorix.camerakit.internal;

public interface RemoteLensContent extends LensContent {
}

/*
 * A marker type with no state, passed to NoNetworkTransformer.
 */
package com.belrorix.camerakit.internal;

public final class NoNetworkBackOff {
}

/*
 * Plain enum of three policy values carrying no fields or behaviour.
 */
package com.belrorix.camerakit.internal;

public enum RemoteSpecsPolicy {

    REMOTE_SPECS,
    NONE,
    REMOTE_SPECS_HOSTS_ONLY
}

/*
 * An EnumValueMap with no members of its own.
 */
package com.belrorix.camerakit.internal;

public final class CameraFacingValueMap implements EnumValueMap {
}

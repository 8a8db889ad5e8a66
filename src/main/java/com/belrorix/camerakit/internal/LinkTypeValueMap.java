/*
 * Implements EnumValueMap but declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public final class LinkTypeValueMap implements EnumValueMap {
}

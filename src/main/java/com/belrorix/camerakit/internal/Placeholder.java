/*
 * Declares an empty final class with no members or behavior.
 */
package com.belrorix.camerakit.internal;

public final class Placeholder {
}

/*
 * Abstract class with no members or behaviour of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensOptions {
}

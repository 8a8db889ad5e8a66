/*
 * An interface with no members; SourceComponentImpl implements it.
 */
package com.belrorix.camerakit.internal;

public interface SourceComponent {
}

/*
 * Implements Component with no members of its own and adds no behaviour.
 */
package com.belrorix.camerakit.internal;

public final class NoOpComponent implements Component {
}

/*
 * Marks a message kind by type alone; adds no members to MessageBase.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractTaskResult extends MessageBase {
}

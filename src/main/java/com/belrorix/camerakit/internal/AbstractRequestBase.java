/*
 * Marks a message kind by type alone; adds no members to MessageBase.
 */
package com.belrorix.camerakit.internal;

/**
 * Abstract message type that adds no members to MessageBase.
 */
public abstract class AbstractRequestBase extends MessageBase {
}

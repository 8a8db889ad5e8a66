/*
 * Declares an abstract subtype of AbstractMessage with no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class LiteMessageBuilderBase extends AbstractMessage {
}

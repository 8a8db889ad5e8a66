/*
 * Empty implementation of CompletableType that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public final class EmptyCompletable implements CompletableType {
}

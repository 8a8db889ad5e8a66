/*
 * A ResourceDescriptor holding one InlineLensContent, stored as given and never changed.
 */
package com.belrorix.camerakit.internal;

public final class InlineResourceDescriptor implements ResourceDescriptor {
    public final InlineLensContent content;

    public InlineResourceDescriptor(InlineLensContent content) {
        this.content = content;
    }
}

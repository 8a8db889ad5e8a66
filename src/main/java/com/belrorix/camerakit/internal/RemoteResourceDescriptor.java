/*
 * A record of a remotely sourced lens resource: its id, remote content, source, two entry lists
 * and options, stored exactly as passed.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class RemoteResourceDescriptor implements ResourceDescriptor {
    public final MessageResource lensId;
    public final RemoteLensContent content;
    public final LensSource source;
    /**
     * Both lists are held by reference, so changes made through the caller's list show here.
     */
    public final List primaryEntries;
    public final List secondaryEntries;
    public final Object options;

    public RemoteResourceDescriptor(MessageResource lensId, RemoteLensContent content, LensSource source,
            List primaryEntries, List secondaryEntries, Object options) {
        this.lensId = lensId;
        this.content = content;
        this.source = source;
        this.primaryEntries = primaryEntries;
        this.secondaryEntries = secondaryEntries;
        this.options = options;
    }
}

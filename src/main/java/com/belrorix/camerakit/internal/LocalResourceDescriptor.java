/*
 * Describes a lens kept on this device: its id, its local source, a map of source info and untyped
 * options, all stored as passed.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class LocalResourceDescriptor implements ResourceDescriptor {
    public final MessageResource lensId;
    public final Map sourceInfo;
    public final LocalLensSource source;
    public final Object options;

    public LocalResourceDescriptor(MessageResource lensId, Map sourceInfo, LocalLensSource source, Object options) {
        this.lensId = lensId;
        this.sourceInfo = sourceInfo;
        this.source = source;
        this.options = options;
    }
}

package com.belrorix.camerakit.internal;

// A stream that can hand over an equivalent plain source to fuse with.
public interface SourceFusible {
    EventSource fuseToSource();
}

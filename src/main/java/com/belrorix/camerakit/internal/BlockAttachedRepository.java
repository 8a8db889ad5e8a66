package com.belrorix.camerakit.internal;

// A part made of a block and the part it wraps; nothing in this build attaches it.
public final class BlockAttachedRepository implements AttachedRepository {
    public BlockAttachedRepository(Consumer3 block, AttachedRepository repository) {
    }
}

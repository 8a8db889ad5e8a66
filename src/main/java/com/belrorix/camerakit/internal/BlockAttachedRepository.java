package com.belrorix.camerakit.internal;

// A part that, once attached, runs the block with the part it wraps.
public final class BlockAttachedRepository implements AttachedRepository {
    public final Consumer3 block;
    public final AttachedRepository repository;

    public BlockAttachedRepository(Consumer3 block, AttachedRepository repository) {
        this.block = block;
        this.repository = repository;
    }
}

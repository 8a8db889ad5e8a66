package com.dalmenix.sdk.media;

// Writes rendered GL textures into a video file: prepare once, render each frame, then finish or release.
public interface VideoWriter {
    void prepare() throws VideoWriterException;

    void render(int textureId, float[] transform) throws VideoWriterException;

    void finish() throws VideoWriterException;

    void release();
}

package com.belrorix.camerakit.internal;

/*
 * One camera frame as a GL texture, handed to the lens core's input stage: the texture and its
 * target, the frame time, the camera and texture-orientation transforms, the texture and output
 * sizes, the fields of view, rotation, facing and capture mode. Pooled by TextureFramePool.
 */
public final class TextureFrame {
    public int textureId;
    public int target;
    public long timestamp;
    public float[] transform;
    public float[] textureMatrix;
    public int width;
    public int height;
    public int outputWidth;
    public int outputHeight;
    public float horizontalFieldOfView;
    public float verticalFieldOfView;
    public int rotation;
    public boolean facingFront;
    public CaptureMode mode;
}

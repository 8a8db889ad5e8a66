// Stand-in for CameraX (androidx.camera.core.ImageInfo): what an ImageProxy tells of its image.
package androidx.camera.core;

public interface ImageInfo {
    /** How far the image must turn clockwise to stand upright. */
    int getRotationDegrees();
}

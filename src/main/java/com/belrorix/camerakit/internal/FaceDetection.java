package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.List;

// Finds the faces in camera images, as DetectedFace values; close releases the detector.
public interface FaceDetection extends Closeable {
    List detectFaces(CameraImage image);

    boolean isOperational();

    @Override
    void close();
}

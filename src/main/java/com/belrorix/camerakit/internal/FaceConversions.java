package com.belrorix.camerakit.internal;

import android.graphics.RectF;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;

// Between the SDK's face types and the vision detector's.
public final class FaceConversions {
    public static Frame toFrame(CameraImage image) {
        // The detector takes the rotation in quarter turns.
        return new Frame.Builder().setBitmap(image.bitmap).setRotation(((image.rotationDegrees / 90) % 4 + 4) % 4).build();
    }

    public static DetectedFace toDetectedFace(Face face) {
        float left = face.getPosition().x;
        float top = face.getPosition().y;
        return new DetectedFace(new RectF(left, top, left + face.getWidth(), top + face.getHeight()));
    }

    private FaceConversions() {}
}

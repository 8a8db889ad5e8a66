// Stand-in for Play services vision's FaceDetector (com.google.android.gms.vision.face, not served by
// any registry). The real detector runs a face model that Play services downloads to the device;
// this one has no model, so it is not operational and finds no faces.
package com.google.android.gms.vision.face;

import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class FaceDetector {
    private boolean released;

    public boolean isOperational() {
        return false;
    }

    /** The faces found in frame, by face id. */
    public SparseArray<Face> detect(Frame frame) {
        if (frame == null) throw new IllegalArgumentException("No frame supplied.");
        if (released) throw new IllegalStateException("The detector is released");
        return new SparseArray<>();
    }

    public void release() {
        released = true;
    }
}

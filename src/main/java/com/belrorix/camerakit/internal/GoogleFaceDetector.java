/*
 * Adapts a Google Play services vision FaceDetector to FaceDetection. Each image is converted to a
 * Frame and detected, and every face with a non-negative width and height is converted to a
 * DetectedFace. close releases the native detector and clears the close guard's allocation site,
 * and finalize asks the same guard to warn.
 */
package com.belrorix.camerakit.internal;

import android.util.SparseArray;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class GoogleFaceDetector implements FaceDetection {

    public final FaceDetector detector;
    public final boolean operational;
    public final CloseGuard closeGuard;

    public GoogleFaceDetector(FaceDetector faceDetector, boolean logCloseExceptions) {
        this.detector = faceDetector;
        closeGuard = new CloseGuard("FaceDetector", "close()", logCloseExceptions);
        // isOperational is read once here, so later changes in the detector's availability are not
        // reflected.
        this.operational = faceDetector.isOperational();
    }

    @Override
    public final List detectFaces(CameraImage image) {
        SparseArray faceSparseArray = this.detector.detect(FaceConversions.toFrame(image));

        // The range covers 0 up to but not including the array size, so size 3 yields indices 0, 1
        // and 2, and size 0 returns an empty list at once.
        IntegerRange range = Ranges.until(0, faceSparseArray.size());
        ArrayList faces = new ArrayList<>();
        Iterator iter = range.iterator();

        // Walks the range by stepping the iterator's fields directly.
        while (true) {
            IntegerRangeIterator rangeIter = (IntegerRangeIterator) iter;
            boolean hasNext = rangeIter.hasNext;
            if (!hasNext) {
                return faces;
            }

            int index = rangeIter.next;
            // Reaching the last index clears hasNext, so the loop ends after this element;
            // otherwise the index moves forward by step.
            if (index == rangeIter.last) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                rangeIter.hasNext = false;
            } else {
                rangeIter.next = rangeIter.step + index;
            }

            // valueAt takes a position rather than a key, so faces are read in array order
            // whatever their sparse keys are.
            Object value = faceSparseArray.valueAt(index);
            Face srcFace = (Face) value;
            float width = srcFace.getWidth();
            DetectedFace targetFace = null;
            // Faces with a negative size are skipped.
            if (!(width >= 0.0F) || !(srcFace.getHeight() >= 0.0F)) {
                value = null;
            }
            Face validFace = (Face) value;
            if (validFace != null) {
                targetFace = FaceConversions.toDetectedFace(validFace);
            }

            if (targetFace != null) {
                faces.add(targetFace);
            }
        }
    }

    @Override
    public final void close() {
        detector.release();
        // Clearing allocationSite is what close records on the guard that finalize checks through
        // warnIfOpen.
        closeGuard.allocationSite = null;
    }

    @Override
    public final void finalize() {
        closeGuard.warnIfOpen();
    }

    @Override
    public final boolean isOperational() {
        return operational;
    }
}

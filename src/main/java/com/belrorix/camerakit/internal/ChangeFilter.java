package com.belrorix.camerakit.internal;

// Decides whether the step from one value to the next counts as a move.
public interface ChangeFilter {
    boolean isSignificantMove(Object previous, Object current);
}

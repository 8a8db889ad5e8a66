/*
 * Declares skip, which takes a count and returns a RecordSequence.
 */
package com.belrorix.camerakit.internal;

public interface SkippableSequence {
    RecordSequence skip(int count);
}

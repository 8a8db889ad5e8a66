/*
 * Interface for a yes-or-no test on a single object.
 */
package com.belrorix.camerakit.internal;

public interface ObjectPredicate {
    boolean apply(Object input);
}

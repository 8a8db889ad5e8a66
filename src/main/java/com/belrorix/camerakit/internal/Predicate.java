/*
 * A test that accepts or rejects one value.
 */
package com.belrorix.camerakit.internal;

public interface Predicate {
    boolean test(Object value);
}

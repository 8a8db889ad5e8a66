/*
 * A single shared instance behind a private constructor; its toString always returns the same
 * fixed label.
 */
package com.belrorix.camerakit.internal;

/** Query criteria that select every lens. */
public final class AllLensesCriteria extends QueryCriteria {
    public static final AllLensesCriteria INSTANCE = new AllLensesCriteria();

    private AllLensesCriteria() {
    }

    @Override
    public String toString() {
        return "QueryCriteria.All";
    }
}

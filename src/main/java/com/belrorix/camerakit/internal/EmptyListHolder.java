/*
 * Holds one shared empty, unmodifiable list, and the private constructor blocks instances.
 */
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListHolder() {
    }
}

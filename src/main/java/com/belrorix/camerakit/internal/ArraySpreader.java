package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;

/** Collects the elements of several arrays, in order. */
public final class ArraySpreader {
    public final ArrayList list = new ArrayList();

    public void addSpread(Object[] elements) {
        Collections.addAll(list, elements);
    }
}

package com.belrorix.camerakit.internal;

import java.util.Random;

// The random source the lens core's identifiers are drawn from.
public final class RandomHolder {
    public static final Random random = new Random();

    private RandomHolder() {}
}

package com.belrorix.camerakit.internal;

import java.util.Random;

// The random source shared by the SDK's callers that need no repeatable sequence.
public final class Randoms {
    public static final Random SHARED = new Random();

    private Randoms() {}
}

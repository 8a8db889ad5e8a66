package com.belrorix.camerakit.internal;

// A function of seven arguments.
public interface SevenArgFunction {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh);
}

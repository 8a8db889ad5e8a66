/*
 * Shared function that returns a Boolean, true only when the given Result is a Success; a null
 * input fails the check.
 */
package com.belrorix.camerakit.internal;

public final class SuccessPredicate implements Function {
    public static final SuccessPredicate instance = new SuccessPredicate();

    @Override
    public final Object apply(Object value) {
        Result result = (Result) value;
        Checks.checkNotNullParameter(result, "result");
        return result instanceof Success;
    }
}

/*
 * Matches BridgeMessage values whose path ends with "/requestKeyboard"; "app/requestKeyboard"
 * passes, but "requestKeyboard" with no slash fails.
 */
package com.belrorix.camerakit.internal;

public final class RequestKeyboardPredicate implements Predicate {

    public static final RequestKeyboardPredicate INSTANCE = new RequestKeyboardPredicate();

    @Override
    public final boolean test(Object value) {
        BridgeMessage message = (BridgeMessage) value;
        Checks.checkNotNull(message);
        return message
                .path
                .endsWith("/requestKeyboard");
    }
}

package com.belrorix.camerakit.internal;

// Names one attribute of an address group; keys compare by identity.
public final class AddressAttributeKey {
    public final String debugString;

    public AddressAttributeKey(String debugString) {
        this.debugString = debugString;
    }

    @Override
    public String toString() {
        return debugString;
    }
}

/*
 * Where a request parameter goes: query, header or path, with 0 meaning unset.
 */
package com.belrorix.camerakit.internal;

public enum ParameterLocation implements ProtoEnum {
    LOCATION_UNSET(0),
    QUERY(1),
    HEADER(2),
    PATH(3),
    UNRECOGNIZED(-1);

    private final int value;

    ParameterLocation(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number; its -1 is never returned, and asking for it throws
        // instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}

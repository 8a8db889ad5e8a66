/*
 * Lists link kinds with fixed numbers; UNRECOGNIZED stands for any number outside the known set.
 */
package com.belrorix.camerakit.internal;

public enum LinkType implements ProtoEnum {
    UNSET(0),
    TERMS_OF_SERVICE(1),
    PRIVACY_POLICY(2),
    LEARN_MORE(3),
    UNRECOGNIZED(-1);
    
    public static final int LEARN_MORE_VALUE = 3;
    public static final int PRIVACY_POLICY_VALUE = 2;
    public static final int TERMS_OF_SERVICE_VALUE = 1;
    public static final int UNSET_VALUE = 0;
    private static final EnumValueMap internalValueMap = new LinkTypeValueMap();
    private final int value;

    LinkType(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED throws instead of returning its -1, so only the four known constants ever
        // yield a number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}

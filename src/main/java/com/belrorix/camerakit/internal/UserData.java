package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class UserData extends AbstractMessage {
    private static final UserData DEFAULT_INSTANCE = new UserData();

    static {
        AbstractMessage.registerDefaultInstance(UserData.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, UserData::new);
    }
}

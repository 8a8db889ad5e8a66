package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class LaunchParams extends AbstractMessage {
    private static final LaunchParams DEFAULT_INSTANCE = new LaunchParams();

    static {
        AbstractMessage.registerDefaultInstance(LaunchParams.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, LaunchParams::new);
    }
}

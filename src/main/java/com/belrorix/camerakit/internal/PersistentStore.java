package com.belrorix.camerakit.internal;

/*
 * A message whose fields no code here reads or sets; parsing keeps none of its content.
 */
public final class PersistentStore extends AbstractMessage {
    private static final PersistentStore DEFAULT_INSTANCE = new PersistentStore();

    static {
        AbstractMessage.registerDefaultInstance(PersistentStore.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, PersistentStore::new);
    }
}

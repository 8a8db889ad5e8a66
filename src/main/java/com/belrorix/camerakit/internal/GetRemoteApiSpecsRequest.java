/*
 * Holds one shared default instance, registered with AbstractMessage when the class loads, and
 * sends every message operation through the base class with that instance and a constructor for
 * new ones.
 */
package com.belrorix.camerakit.internal;

// The request of the GetRemoteApiSpecs call; it has no fields.
public final class GetRemoteApiSpecsRequest extends AbstractMessage {
    private static final GetRemoteApiSpecsRequest DEFAULT_INSTANCE = new GetRemoteApiSpecsRequest();

    static {
        AbstractMessage.registerDefaultInstance(GetRemoteApiSpecsRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the same instance on every call; the field is final and never replaced.
     */
    public static GetRemoteApiSpecsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, GetRemoteApiSpecsRequest::new);
    }
}

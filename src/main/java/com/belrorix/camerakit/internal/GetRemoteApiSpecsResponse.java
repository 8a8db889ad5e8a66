package com.belrorix.camerakit.internal;

// The answer of the GetRemoteApiSpecs call; none of its fields is read here.
public final class GetRemoteApiSpecsResponse extends AbstractMessage {
    private static final GetRemoteApiSpecsResponse DEFAULT_INSTANCE = new GetRemoteApiSpecsResponse();

    static {
        AbstractMessage.registerDefaultInstance(GetRemoteApiSpecsResponse.class, DEFAULT_INSTANCE);
    }

    public static GetRemoteApiSpecsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, GetRemoteApiSpecsResponse::new);
    }
}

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
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new GetRemoteApiSpecsResponse();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultInstanceParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

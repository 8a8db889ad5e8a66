package com.belrorix.camerakit.internal;

// The request of the GetRemoteApiSpecs call; it has no fields.
public final class GetRemoteApiSpecsRequest extends AbstractMessage {
    private static final GetRemoteApiSpecsRequest DEFAULT_INSTANCE = new GetRemoteApiSpecsRequest();

    static {
        AbstractMessage.registerDefaultInstance(GetRemoteApiSpecsRequest.class, DEFAULT_INSTANCE);
    }

    public static GetRemoteApiSpecsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new GetRemoteApiSpecsRequest();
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

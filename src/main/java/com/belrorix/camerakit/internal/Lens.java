package com.belrorix.camerakit.internal;

/*
 * One lens of a lens group or envelope: its id, name and icon address.
 */
public final class Lens extends AbstractMessage {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int ICON_URL_FIELD_NUMBER = 3;
    private static final Lens DEFAULT_INSTANCE = new Lens();

    private String id_ = "";
    private String name_ = "";
    private String iconUrl_ = "";

    static {
        AbstractMessage.registerDefaultInstance(Lens.class, DEFAULT_INSTANCE);
    }

    public String getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    public String getIconUrl() {
        return iconUrl_;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new Lens();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(DEFAULT_INSTANCE, "", null);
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

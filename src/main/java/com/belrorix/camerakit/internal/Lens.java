/*
 * Exposes a lens's id, name and icon URL through read-only getters. It has no setters, and its
 * message operations go to the shared handler with its default instance.
 */
package com.belrorix.camerakit.internal;

/*
 * One lens of a lens group or envelope: its id, name and icon address.
 */
public final class Lens extends AbstractMessage {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int ICON_URL_FIELD_NUMBER = 3;
    private static final Lens DEFAULT_INSTANCE = new Lens();

    /**
     * All three start as empty strings, so the getters return an empty string, not null, for an
     * unset field.
     */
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
        return dynamicMethod(operation, DEFAULT_INSTANCE, Lens::new);
    }
}

/*
 * A lens asset that could not be downloaded.
 */
package com.belrorix.camerakit.internal;

public final class AssetDownloadFailedEvent extends AbstractMessage {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int ASSET_ID_FIELD_NUMBER = 2;
    /**
     * The shared empty message, registered in the static block so the message machinery can find
     * it by class; newBuilder starts from it and dynamicMethod hands it on.
     */
    private static final AssetDownloadFailedEvent DEFAULT_INSTANCE = new AssetDownloadFailedEvent();

    private AdapterEventBase cameraKitEventBase_;
    private String assetId_ = "";

    static {
        AbstractMessage.registerDefaultInstance(AssetDownloadFailedEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(AssetDownloadFailedEvent message, AdapterEventBase value) {
        // getClass() throws NullPointerException on a null value before the field changes, so the
        // fields never hold null.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setAssetId(AssetDownloadFailedEvent message, String value) {
        value.getClass();
        message.assetId_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Hands every message operation to the shared helper, with the default instance and a
        // constructor for new empty messages.
        return dynamicMethod(operation, DEFAULT_INSTANCE, AssetDownloadFailedEvent::new);
    }
}

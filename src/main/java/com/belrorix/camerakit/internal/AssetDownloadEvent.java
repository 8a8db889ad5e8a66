/*
 * Message for one asset download event: an event base, whether the download was automatic, its
 * duration in seconds, its size in bytes and the asset id. Static setters write into a given
 * instance and getters read it back. getCameraKitEventBase substitutes the shared default when the
 * base is unset. The generic message machinery reaches the class through dynamicMethod, which
 * hands out new instances, builders, the field layout, the shared default instance and a parser
 * that is created once on first request. A static block creates the default instance and registers
 * it with AbstractMessage when the class loads.
 */
package com.belrorix.camerakit.internal;

public final class AssetDownloadEvent extends AbstractMessage {

    /**
     * Wire field numbers do not follow declaration order: the asset id is field 6 although its
     * field is declared last and the event base is field 1.
     */
    public static final int ASSET_ID_FIELD_NUMBER = 6;
    public static final int AUTOMATIC_DOWNLOAD_FIELD_NUMBER = 3;
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static final AssetDownloadEvent DEFAULT_INSTANCE;
    public static final int DOWNLOAD_TIME_SEC_FIELD_NUMBER = 4;
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked creation in
     * dynamicMethod publishes a fully built parser to other threads.
     */
    private static volatile MessageParser PARSER;
    public static final int SIZE_BYTE_FIELD_NUMBER = 5;
    private boolean automaticDownload_;
    /**
     * May stay null; getCameraKitEventBase then returns AdapterEventBase's default instance
     * instead of null.
     */
    private AdapterEventBase cameraKitEventBase_;
    private double downloadTimeSec_;
    private long sizeByte_;
    /**
     * Starts as an empty string, and setAssetId rejects null.
     */
    private String assetId_ = "";

    static {
        AssetDownloadEvent assetDownloadEvent = new AssetDownloadEvent();
        DEFAULT_INSTANCE = assetDownloadEvent;
        AbstractMessage.registerDefaultInstance(AssetDownloadEvent.class, assetDownloadEvent);
    }

    /**
     * event.getClass() throws NullPointerException for a null event; a null base is accepted and
     * reads back as the default base.
     */
    public static void setCameraKitEventBase(AssetDownloadEvent event, AdapterEventBase cameraKitEventBase) {
        event.getClass();
        event.cameraKitEventBase_ = cameraKitEventBase;
    }

    public static AssetDownloadEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AssetDownloadEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each call asks the default instance for NEW_BUILDER, which returns a fresh
     * AssetDownloadEventBuilder.
     */
    public static AssetDownloadEventBuilder newBuilder() {
        return (AssetDownloadEventBuilder) (MessageBase) DEFAULT_INSTANCE.dynamicMethod(MessageOperation.NEW_BUILDER);
    }

    public final String getAssetId() {
        return assetId_;
    }

    public final boolean getAutomaticDownload() {
        return automaticDownload_;
    }

    public final AdapterEventBase getCameraKitEventBase() {
        AdapterEventBase cameraKitEventBase = cameraKitEventBase_;
        return cameraKitEventBase == null ? AdapterEventBase.getDefaultInstance() : cameraKitEventBase;
    }

    public final double getDownloadTimeSec() {
        return downloadTimeSec_;
    }

    public final long getSizeByte() {
        return sizeByte_;
    }

    public static void setAssetId(AssetDownloadEvent event, String assetId) {
        event.getClass();
        // Throws NullPointerException for a null id before the field is assigned, so the previous
        // id stays in place.
        assetId.getClass();
        event.assetId_ = assetId;
    }

    public static void setAutomaticDownload(AssetDownloadEvent event, boolean automaticDownload) {
        event.automaticDownload_ = automaticDownload;
    }

    public static void setDownloadTimeSec(AssetDownloadEvent event, double downloadTimeSec) {
        event.downloadTimeSec_ = downloadTimeSec;
    }

    public static void setSizeByte(AssetDownloadEvent event, long sizeByte) {
        event.sizeByte_ = sizeByte;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new AssetDownloadEvent();
            case NEW_BUILDER:
                return new AssetDownloadEventBuilder();
            case BUILD_MESSAGE_INFO:
                {
                    // These names match the private fields above; keep them in step when a field
                    // is added or renamed.
                    Object[] os = {
                            "cameraKitEventBase_",
                            "automaticDownload_",
                            "downloadTimeSec_",
                            "sizeByte_",
                            "assetId_"
                    };
                    AssetDownloadEvent event = DEFAULT_INSTANCE;
                    return new MessageInfo(event, "", os);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Double-checked locking: a fast unsynchronized read, then a second read under
                    // the class lock, so threads that race here share one parser.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (AssetDownloadEvent.class) {
                            MessageParser parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                            return parser2;
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers 1, and SET below does nothing, so no initialization state is
                // stored per instance.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any operation not listed above throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}

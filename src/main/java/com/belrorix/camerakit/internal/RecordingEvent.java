/*
 * Message describing a recording: event base, lens id, camera type, media type and recording time
 * in seconds. Camera and media type are stored as numbers and mapped back to enums in the getters,
 * where numbers other than 0 to 2 read as UNRECOGNIZED. Static setters write into a given
 * instance, and the default instance is registered with AbstractMessage when the class loads.
 * dynamicMethod serves new instances, builders, the field layout and a parser created on first
 * request.
 */
package com.belrorix.camerakit.internal;

public final class RecordingEvent extends AbstractMessage {

    /**
     * Wire field numbers run from 1 for the event base to 5 for the recording time.
     */
    public static final int CAMERA_FIELD_NUMBER = 3;
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    public static final int MEDIA_TYPE_FIELD_NUMBER = 4;
    /**
     * Set on the first GET_PARSER call through double-checked locking; volatile so other threads
     * see the parser fully built.
     */
    private static volatile MessageParser PARSER;
    public static final int RECORDING_TIME_SEC_FIELD_NUMBER = 5;
    private static final RecordingEvent DEFAULT_INSTANCE = new RecordingEvent();
    private AdapterEventBase cameraKitEventBase_;
    /**
     * Hold enum numbers; numbers other than 0, 1 and 2 read back as UNRECOGNIZED in the getters.
     */
    private int camera_;
    private int mediaType_;
    private double recordingTimeSec_;
    /**
     * Starts as an empty string, not null.
     */
    private String lensId_ = "";

    static {
        AbstractMessage.registerDefaultInstance(RecordingEvent.class, DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(RecordingEvent event, AdapterEventBase cameraKitEventBase) {
        event.getClass();
        event.cameraKitEventBase_ = cameraKitEventBase;
    }

    public static RecordingEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordingEvent getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static LensesEventDescriptor newBuilder() {
        return (LensesEventDescriptor) ((MessageBase) DEFAULT_INSTANCE.dynamicMethod(MessageOperation.NEW_BUILDER));
    }

    public final CameraTypeProto getCamera() {
        int camera = this.camera_;
        // 0 maps to UNKNOWN, 1 to FRONT and 2 to BACK; any other number, e.g. 7, gives null, which
        // the next line turns into UNRECOGNIZED.
        CameraTypeProto cameraType = camera != 0 ? camera != 1 ? camera != 2 ? null : CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_BACK : CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_FRONT : CameraTypeProto.CAMERA_KIT_CAMERA_TYPE_UNKNOWN;
        return cameraType == null ? CameraTypeProto.UNRECOGNIZED : cameraType;
    }

    public final AdapterEventBase getCameraKitEventBase() {
        AdapterEventBase cameraKitEventBase = this.cameraKitEventBase_;
        return cameraKitEventBase == null ? AdapterEventBase.getDefaultInstance() : cameraKitEventBase;
    }

    public final String getLensId() {
        return lensId_;
    }

    public final MediaTypeProto getMediaType() {
        int mediaType = this.mediaType_;
        // The same scheme as getCamera: 0 is UNKNOWN, 1 is IMAGE, 2 is VIDEO, and anything else is
        // UNRECOGNIZED.
        MediaTypeProto mediaTypeProto = mediaType != 0 ? mediaType != 1 ? mediaType != 2 ? null : MediaTypeProto.CAMERA_KIT_MEDIA_TYPE_VIDEO : MediaTypeProto.CAMERA_KIT_MEDIA_TYPE_IMAGE : MediaTypeProto.CAMERA_KIT_MEDIA_TYPE_UNKNOWN;
        return mediaTypeProto == null ? MediaTypeProto.UNRECOGNIZED : mediaTypeProto;
    }

    public final double getRecordingTimeSec() {
        return recordingTimeSec_;
    }

    public static void setMediaType(RecordingEvent event, MediaTypeProto mediaType) {
        event.getClass();
        // Stores the enum's number; a null media type throws NullPointerException here.
        event.mediaType_ = mediaType.getNumber();
    }

    public static void setLensId(RecordingEvent event, String lensId) {
        event.getClass();
        event.lensId_ = lensId;
    }

    public static void setCamera(RecordingEvent event, CameraTypeProto cameraType) {
        event.getClass();
        // Stores the camera type's number, which getCamera maps back through its 0 to 2 table.
        event.camera_ = cameraType.getNumber();
    }

    public static void setRecordingTimeSec(RecordingEvent event, double recordingTimeSec) {
        event.recordingTimeSec_ = recordingTimeSec;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordingEvent();
            case NEW_BUILDER:
                return new LensesEventDescriptor();
            case BUILD_MESSAGE_INFO:
                {
                    // The names match the private fields; keep them in step when fields change.
                    Object[] os = {
                            "cameraKitEventBase_",
                            "lensId_",
                            "camera_",
                            "mediaType_",
                            "recordingTimeSec_"
                    };
                    RecordingEvent event = DEFAULT_INSTANCE;
                    return new MessageInfo(event, "", os);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Fast unsynchronized read first, then a re-check under the class lock so that
                    // only one parser is created.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (RecordingEvent.class) {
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
                // Always answers 1, and SET does nothing, so no initialization state is stored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

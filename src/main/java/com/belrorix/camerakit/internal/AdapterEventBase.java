/*
 * What every business event carries: the event base, the device, app, build, network, session, user and ranking request.
 */
package com.belrorix.camerakit.internal;

public final class AdapterEventBase extends AbstractMessage {
    /**
     * Field numbers, one for each field below, running from 1 to 12 in declaration order.
     */
    public static final int EVENT_BASE_FIELD_NUMBER = 1;
    public static final int DEVICE_CLUSTER_FIELD_NUMBER = 2;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    public static final int VARIANT_FIELD_NUMBER = 4;
    public static final int FLAVOR_FIELD_NUMBER = 5;
    public static final int BUILD_NUMBER_FIELD_NUMBER = 6;
    public static final int APPLICATION_ID_FIELD_NUMBER = 7;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 8;
    public static final int CONNECTIVITY_TYPE_FIELD_NUMBER = 9;
    public static final int SESSION_ID_FIELD_NUMBER = 10;
    public static final int USER_ID_FIELD_NUMBER = 11;
    public static final int RANKING_REQUEST_ID_FIELD_NUMBER = 12;
    /**
     * Shared empty message, registered in the static block so the message runtime can find the
     * default for this class.
     */
    private static final AdapterEventBase DEFAULT_INSTANCE = new AdapterEventBase();

    private CameraKitEventBase eventBase_;
    private long deviceCluster_;
    /**
     * Enum-valued fields hold the enum's number, not the enum object, because the setters store
     * getNumber().
     */
    private int platform_;
    private int variant_;
    private int flavor_;
    /**
     * String fields start empty and never hold null, since every string setter rejects null.
     */
    private String buildNumber_ = "";
    private String applicationId_ = "";
    private String packageName_ = "";
    private int connectivityType_;
    private String sessionId_ = "";
    private String userId_ = "";
    private String rankingRequestId_ = "";

    static {
        AbstractMessage.registerDefaultInstance(AdapterEventBase.class, DEFAULT_INSTANCE);
    }

    public static AdapterEventBase getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each builder starts from the shared default instance.
     */
    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    /**
     * Setters are static and write straight into the given message; value.getClass() throws
     * NullPointerException on a null value before anything is stored.
     */
    public static void setEventBase(AdapterEventBase message, CameraKitEventBase value) {
        value.getClass();
        message.eventBase_ = value;
    }

    /**
     * Any long is kept; there is no range check.
     */
    public static void setDeviceCluster(AdapterEventBase message, long value) {
        message.deviceCluster_ = value;
    }

    /**
     * A null value throws NullPointerException from getNumber, so the field stays unchanged.
     */
    public static void setVariant(AdapterEventBase message, Variant value) {
        message.variant_ = value.getNumber();
    }

    public static void setFlavor(AdapterEventBase message, CameraKitFlavor value) {
        message.flavor_ = value.getNumber();
    }

    public static void setBuildNumber(AdapterEventBase message, String value) {
        value.getClass();
        message.buildNumber_ = value;
    }

    public static void setApplicationId(AdapterEventBase message, String value) {
        value.getClass();
        message.applicationId_ = value;
    }

    public static void setPackageName(AdapterEventBase message, String value) {
        value.getClass();
        message.packageName_ = value;
    }

    public static void setConnectivityType(AdapterEventBase message, ConnectivityType value) {
        message.connectivityType_ = value.getNumber();
    }

    public static void setSessionId(AdapterEventBase message, String value) {
        value.getClass();
        message.sessionId_ = value;
    }

    public static void setUserId(AdapterEventBase message, String value) {
        value.getClass();
        message.userId_ = value;
    }

    public static void setRankingRequestId(AdapterEventBase message, String value) {
        value.getClass();
        message.rankingRequestId_ = value;
    }
    /** The platform of this build: Android. */
    public static void setDefaultPlatform(AdapterEventBase message) {
        message.platform_ = Platform.CAMERA_KIT_PLATFORM_ANDROID.getNumber();
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        // Hands the operation to the shared AbstractMessage dispatcher, with this class's default
        // instance and a constructor for new empty instances.
        return dynamicMethod(operation, DEFAULT_INSTANCE, AdapterEventBase::new);
    }
}

/*
 * Protobuf-style message with eleven fields, built through newBuilder and read through one
 * registered default instance. Static setters write fields straight into a given instance.
 * dynamicMethod answers the generic message machinery with new instances, builders, the field
 * layout and a shared parser created on first use.
 */
package com.belrorix.camerakit.internal;

public final class LaunchConfigMessage extends ProtoMessage {
    public static final int ACTIVATION_SOURCE_FIELD_NUMBER = 10;
    private static final ApiDescriptorsConverter apiDescriptors_converter_ = new ApiDescriptorsConverter();
    public static final int API_DESCRIPTORS_FIELD_NUMBER = 8;
    /**
     * Static initializers run in textual order, so this instance already exists when the static
     * block below registers it.
     */
    private static final LaunchConfigMessage DEFAULT_INSTANCE = new LaunchConfigMessage();
    public static final int ENTRY_POINT_FIELD_NUMBER = 4;
    public static final int LAUNCH_PARAMS_FIELD_NUMBER = 7;
    public static final int LURES_FIELD_NUMBER = 2;
    public static final int OVERRIDEN_LAUNCH_TIME_FIELD_NUMBER = 11;
    private static volatile MessageParser PARSER;
    public static final int PERSISTENT_STORE_FIELD_NUMBER = 6;
    public static final int RENDER_CONFIG_FIELD_NUMBER = 9;
    public static final int SNAPPABLE_FIELD_NUMBER = 1;
    public static final int USER_DATA_FIELD_NUMBER = 5;
    public static final int USER_ID_FIELD_NUMBER = 3;
    private int activationSource_;
    private int apiDescriptorsMemoizedSerializedSize;
    private ProtoIntList apiDescriptors_;
    private int entryPoint_;
    private LaunchParams launchParams_;
    private LureList lures_;
    private TimestampMessage overridenLaunchTime_;
    private PersistentStore persistentStore_;
    private int renderConfig_;
    private Snappable snappable_;
    private String userId_;
    private UserData userData_;

    static {
        ProtoMessage.registerDefaultInstance(LaunchConfigMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * The list and string fields start as an empty shared list and an empty string rather than
     * null, while message fields stay null and int fields stay 0.
     */
    public LaunchConfigMessage() {
        this.apiDescriptors_ = ProtoIntArrayList.EMPTY_LIST;
        this.userId_ = "";
    }

    /**
     * Stores only the enum's wire number from getNumber, so a null value throws
     * NullPointerException at that call.
     */
    public static void setEntryPoint(LaunchConfigMessage instance, EntryPoint value) {
        // instance.getClass() forces a NullPointerException on a null instance before any field is
        // touched; the other static setters do the same.
        instance.getClass();
        instance.entryPoint_ = value.getNumber();
    }

    public static LaunchConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LaunchConfigBuilder newBuilder() {
        return (LaunchConfigBuilder)
            ((ProtoMessageBuilder) DEFAULT_INSTANCE.dynamicMethod(MessageOperation.NEW_BUILDER));
    }

    public static void setUserData(LaunchConfigMessage instance, UserData value) {
        instance.getClass();
        instance.userData_ = value;
    }

    public static void setPersistentStore(LaunchConfigMessage instance, PersistentStore value) {
        instance.getClass();
        instance.persistentStore_ = value;
    }

    public static void setLaunchParams(LaunchConfigMessage instance, LaunchParams value) {
        instance.getClass();
        instance.launchParams_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new LaunchConfigMessage();
            case NEW_BUILDER:
                return new LaunchConfigBuilder();
            case BUILD_MESSAGE_INFO:
                // Names all eleven backing fields for MessageInfo, one per field-number constant
                // above; the list holds field names, not numbers.
                Object[] objects = {
                    "snappable_", "lures_", "userId_", "entryPoint_", "userData_", "persistentStore_", "launchParams_", "apiDescriptors_", "renderConfig_", "activationSource_", "overridenLaunchTime_"
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser p;
                p = PARSER;
                // Double-checked locking on the class: only the first caller that finds PARSER
                // null under the lock builds a DefaultInstanceParser, and later calls read the
                // volatile field without locking.
                if (p == null) {
                    synchronized (LaunchConfigMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = (p);
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns the boxed byte 1 for every instance, with no per-instance memo; the SET
                // case does nothing and returns null.
                return Byte.valueOf(((byte) 1));
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

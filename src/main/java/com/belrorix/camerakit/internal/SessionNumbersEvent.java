/*
 * How many sessions the app has had: its bucket and the daily, weekly and monthly counts.
 */
package com.belrorix.camerakit.internal;

public final class SessionNumbersEvent extends AbstractMessage {
    /**
     * The wire field numbers of the message's six fields, in the same order as the fields declared
     * below.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int SESSION_BUCKET_FIELD_NUMBER = 2;
    public static final int FIRST_LAUNCH_FIELD_NUMBER = 3;
    public static final int DAILY_SESSIONS_FIELD_NUMBER = 4;
    public static final int WEEKLY_SESSIONS_FIELD_NUMBER = 5;
    public static final int MONTHLY_SESSIONS_FIELD_NUMBER = 6;
    /**
     * The empty message that dynamicMethod and newBuilder start from, registered with
     * AbstractMessage when the class loads.
     */
    private static final SessionNumbersEvent DEFAULT_INSTANCE = new SessionNumbersEvent();

    private AdapterEventBase cameraKitEventBase_;
    private int sessionBucket_;
    private boolean firstLaunch_;
    private long dailySessions_;
    private long weeklySessions_;
    private long monthlySessions_;

    static {
        AbstractMessage.registerDefaultInstance(SessionNumbersEvent.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        // Each builder starts from the default instance, so every field begins unset.
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCameraKitEventBase(SessionNumbersEvent message, AdapterEventBase value) {
        // getClass() throws NullPointerException on null, so a null base is refused before
        // anything is stored.
        value.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setSessionBucket(SessionNumbersEvent message, SessionBucket value) {
        // The bucket is stored as its number. UNRECOGNIZED throws in getNumber, so this field is
        // never set to -1 here.
        message.sessionBucket_ = value.getNumber();
    }

    public static void setFirstLaunch(SessionNumbersEvent message, boolean value) {
        message.firstLaunch_ = value;
    }

    public static void setDailySessions(SessionNumbersEvent message, long value) {
        message.dailySessions_ = value;
    }

    public static void setWeeklySessions(SessionNumbersEvent message, long value) {
        message.weeklySessions_ = value;
    }

    public static void setMonthlySessions(SessionNumbersEvent message, long value) {
        message.monthlySessions_ = value;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation) {
        return dynamicMethod(operation, DEFAULT_INSTANCE, SessionNumbersEvent::new);
    }
}

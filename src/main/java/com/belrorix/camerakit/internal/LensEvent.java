/*
 * Message for a lens event, holding an event base and a lens id. Static setters write into a given
 * instance, and getters read it back, with the event base falling back to a default. The shared
 * default instance is registered with AbstractMessage when the class loads. dynamicMethod serves
 * the generic operations: new instances, builders, the field layout, the default instance and a
 * parser created on first request.
 */
package com.belrorix.camerakit.internal;

public final class LensEvent extends AbstractMessage {

  /**
   * Wire field 1 is the event base and field 2 is the lens id.
   */
  public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;

  public static final int LENS_ID_FIELD_NUMBER = 2;

  /**
   * Created on the first GET_PARSER call; volatile for the double-checked locking in
   * dynamicMethod.
   */
  private static volatile MessageParser PARSER;

  /**
   * Initialized before the static block below runs, so that block registers a non-null instance.
   */
  private static final LensEvent DEFAULT_INSTANCE = new LensEvent();

  private AdapterEventBase cameraKitEventBase_;

  private String lensId_ = "";

  static {
    AbstractMessage.registerDefaultInstance(LensEvent.class, DEFAULT_INSTANCE);
  }

  public static void setCameraKitEventBase(LensEvent event, AdapterEventBase cameraKitEventBase) {
    // A null event throws NullPointerException; a null base is allowed and reads back as the
    // default base.
    event.getClass();
    event.cameraKitEventBase_ = cameraKitEventBase;
  }

  public static LensEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LensEvent getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The builder type here is ConnectedLensesDescriptor, the object dynamicMethod returns for
   * NEW_BUILDER.
   */
  public static ConnectedLensesDescriptor newBuilder() {
    return (ConnectedLensesDescriptor) ((MessageBase) DEFAULT_INSTANCE.dynamicMethod(MessageOperation.NEW_BUILDER));
  }

  public final AdapterEventBase getCameraKitEventBase() {
    AdapterEventBase cameraKitEventBase = cameraKitEventBase_;
    return cameraKitEventBase == null
           ? AdapterEventBase.getDefaultInstance()
           : cameraKitEventBase;
  }

  public final String getLensId() {
    return lensId_;
  }

  public static void setLensId(LensEvent event, String lensId) {
    event.getClass();
    // Throws NullPointerException for a null id before assigning, so the old id stays on failure.
    lensId.getClass();
    event.lensId_ = lensId;
  }

  @Override
  public final Object dynamicMethod(MessageOperation operation) {
    switch (operation) {
      case NEW_MUTABLE_INSTANCE:
        return new LensEvent();

      case NEW_BUILDER:
        return new ConnectedLensesDescriptor();

      case BUILD_MESSAGE_INFO:
        {
          // The names match the private fields; keep them in step when fields change.
          Object[] os = new Object[2];
          os[0] = "cameraKitEventBase_";
          os[1] = "lensId_";
          LensEvent event = DEFAULT_INSTANCE;
          return new MessageInfo(
              event,
              "",
              os);
        }

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      case GET_PARSER:
        {
          // Reads the volatile field once, then again under the class lock, so racing threads end
          // up with one shared parser.
          MessageParser parser = PARSER;
          if (parser == null) {
            synchronized (LensEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }

      // Always answers 1, and SET does nothing, so no initialization state is kept.
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;

      case SET_MEMOIZED_IS_INITIALIZED:
        return null;

      default:
        throw new UnsupportedOperationException();
    }
  }
}

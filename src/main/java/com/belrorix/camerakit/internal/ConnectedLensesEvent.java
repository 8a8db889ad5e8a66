/*
 * Message type holding a single CameraKitEventBase field, number 1. Its dynamicMethod answers the
 * message runtime's requests by operation code: the initialization state, schema info, new
 * instances and builders, the shared default instance, and a parser that is built once on demand.
 */
package com.belrorix.camerakit.internal;

public final class ConnectedLensesEvent extends AbstractMessage {
  public static final int CAMERA_KIT_CONNECTED_LENSES_EVENT_BASE_FIELD_NUMBER = 1;

  private static final ConnectedLensesEvent DEFAULT_INSTANCE = new ConnectedLensesEvent();

  static {
    registerDefaultInstance(
        ConnectedLensesEvent.class,
        DEFAULT_INSTANCE);
  }

  private CameraKitEventBase cameraKitConnectedLensesEventBase_;
  public static ConnectedLensesEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(MessageOperation op) {
    switch (op) {
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports the message as initialized, so setting the memoized flag has nothing to
        // store.
        return (byte) 1;

      case SET_MEMOIZED_IS_INITIALIZED:
        return null;

      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "cameraKitConnectedLensesEventBase_",
        };
        String info = "";
        return new MessageInfo(
            DEFAULT_INSTANCE, info, objects);
      }

      case NEW_MUTABLE_INSTANCE: {
        return new ConnectedLensesEvent();
      }

      case NEW_BUILDER: {
        return new ConnectedLensesEventBuilder();
      }

      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }

      case GET_PARSER: {
        // Double-checked locking. The unlocked read of the volatile PARSER skips the lock once a
        // parser exists. The second read under the class lock stops two racing threads from each
        // creating one.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ConnectedLensesEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceParser(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

    }
    throw new UnsupportedOperationException();
  }


  private static volatile MessageParser PARSER;

}

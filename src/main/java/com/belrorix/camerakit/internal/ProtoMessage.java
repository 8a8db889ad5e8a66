package com.belrorix.camerakit.internal;

public class ProtoMessage extends AbstractMessage {
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Object dynamicMethod(MessageOperation op) {
    switch (op) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoMessage();
      }
      case NEW_BUILDER: {
        return new ProtoMessageBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = null;
        String info = "\u0000\u0000";
        return new MessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile MessageParser PARSER;


  static {
    registerDefaultInstance(
        ProtoMessage.class, DEFAULT_INSTANCE);
  }
}

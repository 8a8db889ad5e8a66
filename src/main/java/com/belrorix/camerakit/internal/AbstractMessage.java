/*
 * Keeps one default instance and one MessageInfo per message class, and sends size, serialization,
 * parsing and equality through them. Subclasses register their default instance from their static
 * block and answer MessageOperation requests in dynamicMethod. toByteArray sizes an exact buffer
 * from the cached info and lets that info write into it, while parseFrom asks the default instance
 * for its parser.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/*
 * Base of the lite messages. A message answers the operations of MessageOperation in
 * dynamicMethod; its fields are written, parsed and merged by the MessageInfo it builds there.
 * Two messages are equal when they are of one type and write the same bytes.
 */
public abstract class AbstractMessage extends MessageBase {
    private static final Map<Class<?>, AbstractMessage> defaultInstances = new ConcurrentHashMap<>();
    private static final Map<Class<?>, MessageInfo> messageInfos = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, AbstractMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * Looks up the registered instance, loads the class once if it is missing, and looks again; a
     * class whose initialization registers nothing ends in the IllegalStateException below.
     */
    static AbstractMessage defaultInstanceOf(Class<?> type) {
        AbstractMessage instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                // Loading the class runs the static block that registers its default instance.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("Unable to get default instance for: " + type.getName());
        }
        return instance;
    }

    public abstract Object dynamicMethod(MessageOperation operation);

    /** dynamicMethod of a message whose info string is blank: objects are the classes its MessageInfo is given. */
    static Object dynamicMethod(MessageOperation operation, AbstractMessage defaultInstance,
            Supplier<AbstractMessage> newInstance, Object... objects) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return newInstance.get();
            case NEW_BUILDER:
                return new MessageBuilder(defaultInstance);
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(defaultInstance, "", objects);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                return new DefaultInstanceParser(defaultInstance);
            // Every message reports itself initialized, so the memo setter below has nothing to
            // store and returns null.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    final AbstractMessage newMutableInstance() {
        return (AbstractMessage) dynamicMethod(MessageOperation.NEW_MUTABLE_INSTANCE);
    }

    /**
     * Builds the info on the first call per class. Two threads racing here can each build one; the
     * later put replaces the earlier, and each caller goes on with the info it built.
     */
    final MessageInfo messageInfo() {
        MessageInfo info = messageInfos.get(getClass());
        if (info == null) {
            info = (MessageInfo) dynamicMethod(MessageOperation.BUILD_MESSAGE_INFO);
            messageInfos.put(getClass(), info);
        }
        return info;
    }

    public final int getSerializedSize() {
        return messageInfo().getSerializedSize(this);
    }

    /**
     * The buffer is exactly getSerializedSize long, so the cached info must write as many bytes as
     * it measured.
     */
    public final byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        messageInfo().writeTo(this, new CodedOutput(bytes));
        return bytes;
    }

    public static AbstractMessage parseFrom(AbstractMessage defaultInstance, byte[] data) {
        return ((MessageParser) defaultInstance.dynamicMethod(MessageOperation.GET_PARSER)).parseFrom(data);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        // Equality by serialized bytes means each call serializes both messages. hashCode hashes
        // the same bytes together with the class, which keeps the two consistent.
        return Arrays.equals(toByteArray(), ((AbstractMessage) other).toByteArray());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + Arrays.hashCode(toByteArray());
    }
}

package com.belrorix.camerakit.internal;

/*
 * Builds a message in place: setters change instance after copyOnWrite, and build hands instance
 * out. A built message is never changed again; the next copyOnWrite works on a copy.
 */
public class MessageBuilder extends MessageBase {
    public final AbstractMessage defaultInstance;
    public AbstractMessage instance;
    private boolean isBuilt;

    public MessageBuilder(AbstractMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    public final void copyOnWrite() {
        if (isBuilt) {
            AbstractMessage copy = defaultInstance.newMutableInstance();
            mergeFrom(copy, instance);
            instance = copy;
            isBuilt = false;
        }
    }

    public AbstractMessage build() {
        isBuilt = true;
        return instance;
    }

    /*
     * Merges source's set fields into target: set scalars replace, messages merge, lists append.
     */
    public static void mergeFrom(AbstractMessage target, AbstractMessage source) {
        target.messageInfo().mergeFrom(target, source);
    }
}

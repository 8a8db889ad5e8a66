/*
 * A lens as a repository keeps it: what the lens message says, and the group it was added to.
 */
package com.belrorix.camerakit.internal;

public final class LensRecord {
    public final Info info;
    public final String groupId;

    public LensRecord(Info info, String groupId) {
        this.info = info;
        this.groupId = groupId;
    }

    /** The lens's own fields. */
    public static final class Info {
        public final String id;
        public final String name;
        public final String iconUri;

        public Info(String id, String name, String iconUri) {
            this.id = id;
            this.name = name;
            this.iconUri = iconUri;
        }
    }
}

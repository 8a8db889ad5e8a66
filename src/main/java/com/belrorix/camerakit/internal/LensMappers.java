/*
 * Maps lens messages to repository records and records to the lenses handed out.
 */
package com.belrorix.camerakit.internal;

public final class LensMappers {
    private LensMappers() {
    }

    public static Function identity() {
        return IdentityMapper.INSTANCE;
    }

    // Applies the mappers one after another.
    public static Function chain(Iterable mappers) {
        return lens -> {
            Object mapped = lens;
            for (Object mapper : mappers) {
                mapped = ((Function) mapper).apply(mapped);
            }
            return mapped;
        };
    }

    /** The record of [lens] in [groupId]; null for a lens without an id. */
    public static LensRecord toLensRecord(Lens lens, String groupId) {
        if (lens.getId().isEmpty()) {
            return null;
        }
        String name = lens.getName().isEmpty() ? null : lens.getName();
        String iconUri = lens.getIconUrl().isEmpty() ? null : lens.getIconUrl();
        return new LensRecord(new LensRecord.Info(lens.getId(), name, iconUri), groupId);
    }

    public static InternalLens toLens(LensRecord record) {
        return new InternalLens(new MessageResource(record.info.id), record.groupId, record.info.name, record.info.iconUri);
    }
}

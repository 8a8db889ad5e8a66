package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

// Calls the lenses service over [channel] with [settings].
public final class LensesServiceStub {
    public final RpcChannel channel;
    public final CallSettings settings;

    public LensesServiceStub(RpcChannel channel, CallSettings settings, int flags) {
        this.channel = channel;
        this.settings = settings;
    }

    // The lens envelope of [groupId] as the service sends it.
    public byte[] lensEnvelope(String groupId) {
        return channel.service.lensEnvelope(groupId);
    }

    // The lenses of [groupId] the service answers with; lenses it sends unreadable are left out.
    public List<LensRecord> fetchLenses(String groupId) throws MessageParseException {
        List<LensRecord> records = new ArrayList<>();
        for (Object lens : LensEnvelope.parse(lensEnvelope(groupId)).getLenses()) {
            LensRecord record = LensMappers.toLensRecord((Lens) lens, groupId);
            if (record != null) {
                records.add(record);
            }
        }
        return records;
    }
}

// Stand-in for the Camera Kit metrics service (the remote service the SDK publishes its batches of
// encoded metric events to over gRPC). A real service checks the API
// token and application id and keeps the events; this one takes each batch and answers with how many
// events of it it accepted: every non-empty one.
package com.belrorix.camerakit.v3;

import java.util.List;

public final class MetricsService {
    public MetricsService(String apiToken, String applicationId) {
    }

    /** Accepts the batch [events]; answers with the number of events accepted. */
    public int publish(List<byte[]> events) {
        int accepted = 0;
        for (byte[] event : events) {
            if (event != null && event.length > 0) accepted++;
        }
        return accepted;
    }
}

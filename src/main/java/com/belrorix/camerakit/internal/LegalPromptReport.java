/*
 * A business event: the answer to a legal prompt.
 */
package com.belrorix.camerakit.internal;

public final class LegalPromptReport implements BusinessEvent {
    public final long timestamp;
    public final String promptId;
    public final LegalPromptStatus status;

    /**
     * Takes the timestamp last, though it is the first field and LegacyOneKeyMetricsReport takes
     * it first; check the argument order at call sites.
     */
    public LegalPromptReport(String promptId, LegalPromptStatus status, long timestamp) {
        this.timestamp = timestamp;
        this.promptId = promptId;
        this.status = status;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}

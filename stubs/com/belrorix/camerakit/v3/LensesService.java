// Stand-in for the Camera Kit lenses service (the remote lens catalogue that the SDK queries over
// gRPC). It holds a small catalogue of lenses in two groups and answers with the serialized lenses
// of a group. A real service checks the API token and application id the
// session sends; this one serves its list to any caller.
package com.belrorix.camerakit.v3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class LensesService {
    /** One catalogue entry. */
    public static final class LensDescriptor {
        public final String id;
        public final String groupId;
        public final String name;
        public final String iconUri;

        LensDescriptor(String id, String groupId, String name, String iconUri) {
            this.id = id;
            this.groupId = groupId;
            this.name = name;
            this.iconUri = iconUri;
        }
    }

    private static final List<LensDescriptor> CATALOGUE = Arrays.asList(
            new LensDescriptor("lens-aviators", "featured", "Aviators", "https://lenses.invalid/icons/aviators.png"),
            new LensDescriptor("lens-confetti", "featured", "Confetti", ""),
            new LensDescriptor("lens-neon", "featured", null, null),
            new LensDescriptor("lens-snowfall", "seasonal", "Snowfall", "https://lenses.invalid/icons/snowfall.png"));

    public LensesService(String apiToken, String applicationId) {
    }

    /**
     * The lenses of group [groupId], in catalogue order, as the service sends them: a serialized
     * lens envelope (field 1, repeated: a lens with id 1, name 2 and icon url 3).
     */
    public byte[] lensEnvelope(String groupId) {
        ByteArrayOutputStream envelope = new ByteArrayOutputStream();
        for (LensDescriptor lens : CATALOGUE) {
            if (!lens.groupId.equals(groupId)) continue;
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            writeString(message, 1, lens.id);
            writeString(message, 2, lens.name);
            writeString(message, 3, lens.iconUri);
            writeBytes(envelope, 1, message.toByteArray());
        }
        return envelope.toByteArray();
    }

    /** An empty or absent string is not sent, as proto3 does. */
    private static void writeString(ByteArrayOutputStream out, int field, String value) {
        if (value != null && !value.isEmpty()) writeBytes(out, field, value.getBytes(StandardCharsets.UTF_8));
    }

    private static void writeBytes(ByteArrayOutputStream out, int field, byte[] value) {
        writeVarint(out, (field << 3) | 2);
        writeVarint(out, value.length);
        out.write(value, 0, value.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}

// Stand-in for the Camera Kit lenses service (the remote lens catalogue that the SDK queries over
// gRPC). It holds a small catalogue of lenses in two groups and answers queries for all lenses of
// some groups or for one lens by id. A real service checks the API token and application id the
// session sends; this one serves its list to any caller.
package com.belrorix.camerakit.v3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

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

    /** All lenses of [groupIds], in catalogue order. */
    public List<LensDescriptor> lensesOfGroups(Set<String> groupIds) {
        List<LensDescriptor> found = new ArrayList<>();
        for (LensDescriptor lens : CATALOGUE) {
            if (groupIds.contains(lens.groupId)) found.add(lens);
        }
        return found;
    }

    /** The lens [lensId] of group [groupId], or null. */
    public LensDescriptor lensById(String lensId, String groupId) {
        for (LensDescriptor lens : CATALOGUE) {
            if (lens.id.equals(lensId) && lens.groupId.equals(groupId)) return lens;
        }
        return null;
    }
}

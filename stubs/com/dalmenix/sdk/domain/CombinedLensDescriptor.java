// Stand-in for the lens renderer's CombinedLensDescriptor: several lenses applied together, each
// configured through its own descriptor builder.
package com.dalmenix.sdk.domain;

import java.util.ArrayList;
import java.util.List;

public final class CombinedLensDescriptor {
    public interface LensConfigurator {
        void configure(LensDescriptor.Builder builder);
    }

    public static final class Builder {
        private final List<LensDescriptor> lenses = new ArrayList<>();

        public Builder withLens(String id, String path, LensFormat format, LensConfigurator configurator) {
            LensDescriptor.Builder builder = LensDescriptor.newBuilder(id, path, format);
            configurator.configure(builder);
            lenses.add(builder.build());
            return this;
        }
    }
}

// Stand-in for the lens renderer's CombinedLensDescriptor: several lenses applied together, each
// configured through its own descriptor builder (nothing reads the lenses back, so none is kept).
package com.dalmenix.sdk.domain;

public final class CombinedLensDescriptor {
    public interface LensConfigurator {
        void configure(LensDescriptor.Builder builder);
    }

    public static final class Builder {
        public Builder withLens(String id, String path, LensFormat format, LensConfigurator configurator) {
            configurator.configure(LensDescriptor.newBuilder(id, path, format));
            return this;
        }
    }
}

// Stand-in for the lens renderer's LensDescriptor: the lens the core is asked to apply, where it
// is and how it runs, put together through its builder.
package com.dalmenix.sdk.domain;

public final class LensDescriptor {
    private final String id;
    private final String path;
    private final LensFormat format;
    private final boolean warmup;

    private LensDescriptor(Builder builder) {
        this.id = builder.id;
        this.path = builder.path;
        this.format = builder.format;
        this.warmup = builder.warmup;
    }

    public static Builder newBuilder(String id, String path, LensFormat format) {
        return new Builder(id, path, format);
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "LensDescriptor(id=" + id + ", path=" + path + ", format=" + format + ", warmup=" + warmup + ")";
    }

    public static final class Builder {
        private final String id;
        private final String path;
        private final LensFormat format;
        private boolean warmup;

        Builder(String id, String path, LensFormat format) {
            this.id = id;
            this.path = path;
            this.format = format;
        }

        // The stand-in core runs every lens alike: of the settings below it keeps only the warm-up flag.
        public Builder setLaunchMetadata(byte[] launchMetadata) {
            return this;
        }

        public Builder setLensApiLevel(ApiLevel apiLevel) {
            return this;
        }

        public Builder setPublicApiUserDataAccess(UserDataAccess access) {
            return this;
        }

        public Builder setSeed(int seed) {
            return this;
        }

        public Builder setRenderOrder(int renderOrder) {
            return this;
        }

        public Builder setChainGroup(int chainGroup) {
            return this;
        }

        public Builder setLensStudioDevFlags(long flags) {
            return this;
        }

        public Builder setIsWarmup(boolean warmup) {
            this.warmup = warmup;
            return this;
        }

        public LensDescriptor build() {
            return new LensDescriptor(this);
        }
    }
}

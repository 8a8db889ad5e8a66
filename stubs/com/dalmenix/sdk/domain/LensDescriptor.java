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
        private byte[] launchMetadata;
        private ApiLevel apiLevel = ApiLevel.PUBLIC;
        private UserDataAccess userDataAccess = UserDataAccess.RESTRICTED;
        private Integer seed;
        private Integer renderOrder;
        private Integer chainGroup;
        private long devFlags;
        private boolean warmup;

        Builder(String id, String path, LensFormat format) {
            this.id = id;
            this.path = path;
            this.format = format;
        }

        public Builder setLaunchMetadata(byte[] launchMetadata) {
            this.launchMetadata = launchMetadata;
            return this;
        }

        public Builder setLensApiLevel(ApiLevel apiLevel) {
            this.apiLevel = apiLevel;
            return this;
        }

        public Builder setPublicApiUserDataAccess(UserDataAccess access) {
            this.userDataAccess = access;
            return this;
        }

        public Builder setSeed(int seed) {
            this.seed = seed;
            return this;
        }

        public Builder setRenderOrder(int renderOrder) {
            this.renderOrder = renderOrder;
            return this;
        }

        public Builder setChainGroup(int chainGroup) {
            this.chainGroup = chainGroup;
            return this;
        }

        public Builder setLensStudioDevFlags(long flags) {
            this.devFlags = flags;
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

package com.belrorix.camerakit.internal;

// What the lens audio component gives: its stream of audio frames, made when first read.
public final class ComponentDependencies3 {
    public final Lazy audioFrames;

    public ComponentDependencies3(Lazy audioFrames) {
        this.audioFrames = audioFrames;
    }
}

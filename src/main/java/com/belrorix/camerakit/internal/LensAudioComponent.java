/*
 * Holds the provider of the audio component's dependencies, stored as given.
 */
package com.belrorix.camerakit.internal;

// The lens audio component.
public final class LensAudioComponent implements AttachedRepository {
    public final Provider dependencies;

    public LensAudioComponent(Provider dependencies) {
        this.dependencies = dependencies;
    }
}

package com.belrorix.camerakit.internal;

// Builds the lens audio component of a lenses component: its audio frames are the audio
// processor's.
public final class AudioComponentBuilder {
    public DefaultLensAudioProcessor audioProcessor;
    public Observable2 cameraEvents;
    public Observable2 muteSignal;

    public AudioComponentBuilder(DefaultLensesComponent component) {
    }

    public Object build() {
        DefaultLensAudioProcessor processor = audioProcessor;
        return new LensAudioComponent(new InstanceProvider(new ComponentDependencies3(new Lazy(() -> processor.processor))));
    }
}

package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.AudioProcessor;

// The lens core's side of audio: the input connected to it feeds the running lens.
public interface LensCoreAudioProcessor extends AudioProcessor {}

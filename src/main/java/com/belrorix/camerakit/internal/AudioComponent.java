package com.belrorix.camerakit.internal;

// A lens core component: the audio lenses play and record.
public interface AudioComponent {
}

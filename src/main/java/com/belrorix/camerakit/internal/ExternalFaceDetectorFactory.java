package com.belrorix.camerakit.internal;

// Gives the native core the face detectors of the device's mobile services, as the configuration
// allows.
public final class ExternalFaceDetectorFactory implements com.dalmenix.sdk.listener.ExternalFaceDetectorFactory {
    public final MobileServicesFaceDetectorFactory mobileServicesFaceDetectorFactory;
    public final ConfigurationRepository configurationRepository;

    public ExternalFaceDetectorFactory(MobileServicesFaceDetectorFactory mobileServicesFaceDetectorFactory, ConfigurationRepository configurationRepository) {
        this.mobileServicesFaceDetectorFactory = mobileServicesFaceDetectorFactory;
        this.configurationRepository = configurationRepository;
    }
}

/*
 * Stand-in for the lens renderer's CoreConfiguration: what the native core is built with, put
 * together through its builder. Only the logger factory and the render driver are read back; the
 * other settings are taken as the native core takes them, and not kept.
 */
package com.dalmenix.sdk.domain;

import android.content.Context;

import com.dalmenix.sdk.EglContextCheckerFactory;
import com.dalmenix.sdk.InstrumentationDelegatesFactory;
import com.dalmenix.sdk.RenderDriver;
import com.dalmenix.sdk.listener.ConfigurationProvider;
import com.dalmenix.sdk.listener.ExternalFaceDetectorFactory;
import com.dalmenix.sdk.media.VideoCodecFactory;

public final class CoreConfiguration {
    private final InstrumentationDelegatesFactory instrumentationDelegatesFactory;

    private CoreConfiguration(InstrumentationDelegatesFactory instrumentationDelegatesFactory) {
        this.instrumentationDelegatesFactory = instrumentationDelegatesFactory;
    }

    public InstrumentationDelegatesFactory getInstrumentationDelegatesFactory() {
        return instrumentationDelegatesFactory;
    }

    /** The driver the host starts the core's rendering with: none, the stand-in core drives itself. */
    public RenderDriver getRenderDriver() {
        return null;
    }

    public static final class CoreConfigurationBuilder {
        private InstrumentationDelegatesFactory instrumentationDelegatesFactory;

        public CoreConfigurationBuilder(Context context) {
        }

        public CoreConfigurationBuilder setInstrumentationDelegatesFactory(InstrumentationDelegatesFactory factory) {
            this.instrumentationDelegatesFactory = factory;
            return this;
        }

        public CoreConfigurationBuilder setResourcesInitMode(ResourcesInitMode mode) {
            return this;
        }

        public CoreConfigurationBuilder setDisableTracking(boolean disableTracking) {
            return this;
        }

        public CoreConfigurationBuilder setExternalFaceDetectorFactory(ExternalFaceDetectorFactory factory) {
            return this;
        }

        public CoreConfigurationBuilder setVideoCodecFactory(VideoCodecFactory factory) {
            return this;
        }

        public CoreConfigurationBuilder setConfigurationProvider(ConfigurationProvider provider) {
            return this;
        }

        public CoreConfigurationBuilder setInvocationDeviceType(InvocationDeviceType type) {
            return this;
        }

        public CoreConfigurationBuilder setDocumentsPath(String path) {
            return this;
        }

        public CoreConfigurationBuilder setCachePath(String path) {
            return this;
        }

        public CoreConfigurationBuilder setUserDataPath(String path) {
            return this;
        }

        public CoreConfigurationBuilder setEglContextCheckerFactory(EglContextCheckerFactory factory) {
            return this;
        }

        public CoreConfiguration build() {
            return new CoreConfiguration(instrumentationDelegatesFactory);
        }
    }
}

/*
 * Stand-in for the lens renderer's CoreConfiguration: what the native core is built with, put
 * together through its builder. Only the logger factory and the render driver are read back; the
 * other settings are taken as the native core takes them and kept with the configuration.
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
    private final RenderDriver renderDriver;

    private CoreConfiguration(InstrumentationDelegatesFactory instrumentationDelegatesFactory, RenderDriver renderDriver) {
        this.instrumentationDelegatesFactory = instrumentationDelegatesFactory;
        this.renderDriver = renderDriver;
    }

    public InstrumentationDelegatesFactory getInstrumentationDelegatesFactory() {
        return instrumentationDelegatesFactory;
    }

    /** The driver the host starts the core's rendering with, or null when the core drives itself. */
    public RenderDriver getRenderDriver() {
        return renderDriver;
    }

    public static final class CoreConfigurationBuilder {
        private InstrumentationDelegatesFactory instrumentationDelegatesFactory;
        private ResourcesInitMode resourcesInitMode = ResourcesInitMode.Prefetch;
        private boolean disableTracking;
        private ExternalFaceDetectorFactory externalFaceDetectorFactory;
        private VideoCodecFactory videoCodecFactory;
        private ConfigurationProvider configurationProvider;
        private InvocationDeviceType invocationDeviceType;
        private String documentsPath;
        private String cachePath;
        private String userDataPath;
        private EglContextCheckerFactory eglContextCheckerFactory;

        public CoreConfigurationBuilder(Context context) {
        }

        public CoreConfigurationBuilder setInstrumentationDelegatesFactory(InstrumentationDelegatesFactory factory) {
            this.instrumentationDelegatesFactory = factory;
            return this;
        }

        public CoreConfigurationBuilder setResourcesInitMode(ResourcesInitMode mode) {
            this.resourcesInitMode = mode;
            return this;
        }

        public CoreConfigurationBuilder setDisableTracking(boolean disableTracking) {
            this.disableTracking = disableTracking;
            return this;
        }

        public CoreConfigurationBuilder setExternalFaceDetectorFactory(ExternalFaceDetectorFactory factory) {
            this.externalFaceDetectorFactory = factory;
            return this;
        }

        public CoreConfigurationBuilder setVideoCodecFactory(VideoCodecFactory factory) {
            this.videoCodecFactory = factory;
            return this;
        }

        public CoreConfigurationBuilder setConfigurationProvider(ConfigurationProvider provider) {
            this.configurationProvider = provider;
            return this;
        }

        public CoreConfigurationBuilder setInvocationDeviceType(InvocationDeviceType type) {
            this.invocationDeviceType = type;
            return this;
        }

        public CoreConfigurationBuilder setDocumentsPath(String path) {
            this.documentsPath = path;
            return this;
        }

        public CoreConfigurationBuilder setCachePath(String path) {
            this.cachePath = path;
            return this;
        }

        public CoreConfigurationBuilder setUserDataPath(String path) {
            this.userDataPath = path;
            return this;
        }

        public CoreConfigurationBuilder setEglContextCheckerFactory(EglContextCheckerFactory factory) {
            this.eglContextCheckerFactory = factory;
            return this;
        }

        public CoreConfiguration build() {
            return new CoreConfiguration(instrumentationDelegatesFactory, null);
        }
    }
}

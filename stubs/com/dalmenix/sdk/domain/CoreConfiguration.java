/*
 * Stand-in for the lens renderer's CoreConfiguration: what the native core is built with, put
 * together through its builder. Here only the factory of the logger the core writes its log to.
 */
package com.dalmenix.sdk.domain;

import android.content.Context;

import com.dalmenix.sdk.InstrumentationDelegatesFactory;

public final class CoreConfiguration {
    private final InstrumentationDelegatesFactory instrumentationDelegatesFactory;

    private CoreConfiguration(InstrumentationDelegatesFactory instrumentationDelegatesFactory) {
        this.instrumentationDelegatesFactory = instrumentationDelegatesFactory;
    }

    public InstrumentationDelegatesFactory getInstrumentationDelegatesFactory() {
        return instrumentationDelegatesFactory;
    }

    public static final class CoreConfigurationBuilder {
        private InstrumentationDelegatesFactory instrumentationDelegatesFactory;

        public CoreConfigurationBuilder(Context context) {
        }

        public CoreConfigurationBuilder setInstrumentationDelegatesFactory(InstrumentationDelegatesFactory factory) {
            this.instrumentationDelegatesFactory = factory;
            return this;
        }

        public CoreConfiguration build() {
            return new CoreConfiguration(instrumentationDelegatesFactory);
        }
    }
}

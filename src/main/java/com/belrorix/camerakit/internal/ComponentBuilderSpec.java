package com.belrorix.camerakit.internal;

// A component builder that is handed its event stream before it builds.
public interface ComponentBuilderSpec extends ComponentBuilder {
    ComponentBuilder setStream(EventStream stream);
}

package com.belrorix.camerakit.internal;

// A source of configuration values.
public interface ConfigSource {}

package com.belrorix.camerakit.internal;

// How a field name becomes a JSON name; IDENTITY keeps it.
public enum NamingStrategy {
    IDENTITY
}

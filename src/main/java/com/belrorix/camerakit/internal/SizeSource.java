package com.belrorix.camerakit.internal;

// A source of the size the core processes at.
public interface SizeSource {
}

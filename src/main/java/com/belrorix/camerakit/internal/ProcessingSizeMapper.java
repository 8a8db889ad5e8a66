package com.belrorix.camerakit.internal;

// Maps the size of an input image to the size the core processes it at.
public interface ProcessingSizeMapper {
}

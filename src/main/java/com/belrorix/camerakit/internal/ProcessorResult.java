package com.belrorix.camerakit.internal;

// A result a processor produced.
public interface ProcessorResult {
}

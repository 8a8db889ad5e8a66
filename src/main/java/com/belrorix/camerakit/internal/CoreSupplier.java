package com.belrorix.camerakit.internal;

// Supplies the lens core holder.
public interface CoreSupplier extends Provider {
}

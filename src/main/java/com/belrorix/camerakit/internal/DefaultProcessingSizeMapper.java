package com.belrorix.camerakit.internal;

// The processing size mapper the lens cores use unless given another.
public final class DefaultProcessingSizeMapper implements ProcessingSizeMapper {
    public static final DefaultProcessingSizeMapper INSTANCE = new DefaultProcessingSizeMapper();
}

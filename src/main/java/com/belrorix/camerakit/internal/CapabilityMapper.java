package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

// Maps the names of the capabilities the lens core asks for to the input capabilities they stand
// for; names the input has no capability for are left out.
public final class CapabilityMapper implements Function {
    public static final CapabilityMapper INSTANCE = new CapabilityMapper();

    private CapabilityMapper() {}

    @Override
    public final Object apply(Object names) {
        Set<ImageProcessor.Input.Capability> capabilities = EnumSet.noneOf(ImageProcessor.Input.Capability.class);
        for (Object name : (Collection) names) {
            for (ImageProcessor.Input.Capability capability : ImageProcessor.Input.Capability.values()) {
                if (capability.name().equals(name)) {
                    capabilities.add(capability);
                }
            }
        }
        return capabilities;
    }
}

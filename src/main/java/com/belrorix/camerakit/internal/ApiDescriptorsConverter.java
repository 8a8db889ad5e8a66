package com.belrorix.camerakit.internal;

/*
 * Converts the numbers held in LaunchConfigMessage's apiDescriptors list; no code reads them.
 */
public final class ApiDescriptorsConverter {
}

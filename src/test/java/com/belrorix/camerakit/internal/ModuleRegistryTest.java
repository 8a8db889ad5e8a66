/*
 * Checks that each module name registers once into a comma-separated summary. The summary is
 * static and shared across tests, so the expected text is built from whatever the summary already
 * held.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModuleRegistryTest {

    @Test
    public void modulesRegisterOnceIntoTheSummary() {
        ModuleRegistry.register("test.media.a");
        String once = ModuleRegistry.moduleNames;
        ModuleRegistry.register("test.media.a");
        assertEquals(once, ModuleRegistry.moduleNames);
        ModuleRegistry.register("test.media.b");
        assertEquals(once + ", test.media.b", ModuleRegistry.moduleNames);
        // The summary begins with "goog.exo.core", and each new name is appended after ", ".
        assertTrue(once.startsWith("goog.exo.core") && once.endsWith(", test.media.a"));
    }
}

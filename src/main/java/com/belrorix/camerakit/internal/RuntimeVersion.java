/*
 * Parses the java.version system property once, when the class loads, into majorJavaVersion.
 */
package com.belrorix.camerakit.internal;

// The running Java's major version: 8 for "1.8.0_292", 17 for "17.0.2"; 6 when it can't be told.
public final class RuntimeVersion {
    public static final int majorJavaVersion = parse(System.getProperty("java.version"));

    private RuntimeVersion() {}

    static int parse(String version) {
        if (version == null) {
            return 6;
        }
        // Splits on dots, underscores, hyphens and plus signs; a leading 1 marks the old 1.x
        // scheme, so the second part is the major version.
        String[] parts = version.split("[._\\-+]");
        try {
            int first = Integer.parseInt(parts[0]);
            // A lone "1" gives 1, and a first part that is not a number gives 6 through the caught
            // exception.
            return first == 1 && parts.length > 1 ? Integer.parseInt(parts[1]) : first;
        } catch (NumberFormatException e) {
            return 6;
        }
    }
}

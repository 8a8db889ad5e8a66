package com.belrorix.camerakit.internal;

/** Lens content kept in the app's own directory. */
public final class DirectoryLocation extends StorageLocation {
    public static final DirectoryLocation INSTANCE = new DirectoryLocation();

    private DirectoryLocation() {
        super("DIRECTORY");
    }

    @Override
    public String toString() {
        return "Directory";
    }
}

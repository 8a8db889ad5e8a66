package com.belrorix.camerakit.internal;

// The SDK as it names itself to the remote services: its name and version.
public final class LibraryInfo {
    public final String name;
    public final String version;

    public LibraryInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return "LibraryInfo(name=" + name + ", version=" + version + ")";
    }
}

// Stand-in for the lens renderer's LensFormat: a lens as one archive file or as a directory.
package com.dalmenix.sdk.domain;

public enum LensFormat {
    ARCHIVE,
    DIRECTORY
}

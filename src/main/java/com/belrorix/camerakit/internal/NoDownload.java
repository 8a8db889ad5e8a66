/*
 * Shared download policy that passes 0 and false to DownloadPolicy and prints as NoDownload.
 */
package com.belrorix.camerakit.internal;

public final class NoDownload extends DownloadPolicy {

    public static final NoDownload INSTANCE = new NoDownload();

    @Override
    public String toString() {
        return "NoDownload";
    }

    public NoDownload() {
        super(0L, false);
    }
}

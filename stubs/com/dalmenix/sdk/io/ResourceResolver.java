// Stand-in for the lens renderer core's resource resolver (com.dalmenix.sdk.io). It opens entries of
// lens archives addressed as lns://<archive path>@@/<entry path>; the archive is read as a zip file
// and the entry is copied to a file under the cache folder, which the returned descriptor opens.
package com.dalmenix.sdk.io;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ResourceResolver {
    private static final String SEPARATOR = "@@/";
    private final File cacheDir;

    ResourceResolver(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public AssetFileDescriptor openResourceFd(Uri uri) throws IOException {
        String address = uri.toString();
        int split = address.indexOf(SEPARATOR);
        if (!"lns".equals(uri.getScheme()) || split < 0) {
            throw new FileNotFoundException("Not a lens archive entry: " + address);
        }
        String archive = address.substring("lns://".length(), split);
        String entryPath = address.substring(split + SEPARATOR.length());
        try (ZipFile zip = new ZipFile(archive)) {
            ZipEntry entry = zip.getEntry(entryPath);
            if (entry == null || entry.isDirectory()) {
                throw new FileNotFoundException("No entry " + entryPath + " in " + archive);
            }
            File copy = File.createTempFile("lns", null, cacheDir);
            try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY);
            // The open descriptor keeps the copy readable after its name is gone.
            copy.delete();
            return new AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
        }
    }
}

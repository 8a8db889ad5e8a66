/*
 * Opens the audio files lenses play: each path is parsed as a Uri and the resources resolver opens
 * a file descriptor for it.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.dalmenix.sdk.audio.AudioLoader;
import com.dalmenix.sdk.io.ResourceResolver;

import java.io.IOException;

// Opens the audio files lenses play through the resources resolver.
public final class AudioFileLoader implements AudioLoader {
    public final ResourceResolver resolver;

    public AudioFileLoader(Context context, ResourceResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public AssetFileDescriptor load(String path) throws IOException {
        // Uri.parse does no checking, so a path the resolver can't open surfaces as the declared
        // IOException.
        return resolver.openResourceFd(Uri.parse(path));
    }
}

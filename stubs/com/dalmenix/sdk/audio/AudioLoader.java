// Stand-in for the lens renderer's loader of the audio files lenses play.
package com.dalmenix.sdk.audio;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public interface AudioLoader {
    AssetFileDescriptor load(String path) throws IOException;
}

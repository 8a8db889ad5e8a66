// Stand-in for the lens renderer's AudioServices: the playback service the core plays lens sounds
// through. The stand-in plays no sound: it opens each track's file through the loader and keeps the
// track's state (playing, position, volume, pan) as the calls set it.
package com.dalmenix.sdk.audio;

import android.content.res.AssetFileDescriptor;

import com.dalmenix.sdk.io.ResourceResolver;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out a service that only keeps each track's state in a map, under ids counted up from 1. In
 * this stub the resolver is ignored, play ignores its loop count, open never calls the callback,
 * setMainVolume does nothing and getDuration is always 0, since no file is ever decoded.
 */
public final class AudioServices {
    private AudioServices() {
    }

    public static ScenariumAudioPlaybackService scenariumPlaybackService(ResourceResolver resolver, AudioLoader loader) {
        return new TrackStateService(loader);
    }

    private static final class Track {
        final AssetFileDescriptor file;
        volatile boolean playing;
        volatile float position;
        volatile float volume = 1f;
        volatile float pan;

        Track(AssetFileDescriptor file) {
            this.file = file;
        }
    }

    private static final class TrackStateService implements ScenariumAudioPlaybackService {
        private final AudioLoader loader;
        private final Map<Integer, Track> tracks = new ConcurrentHashMap<>();
        private final AtomicInteger nextTrack = new AtomicInteger(1);

        TrackStateService(AudioLoader loader) {
            this.loader = loader;
        }

        @Override
        public void startService() {
        }

        @Override
        public void shutdownService() {
            closeAll();
        }

        /** The new track's id, or -1 when its file can't be opened. */
        @Override
        public int open(String path, AudioTrackStateCallback callback) {
            try {
                int track = nextTrack.getAndIncrement();
                tracks.put(track, new Track(loader.load(path)));
                return track;
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public boolean play(int track, int loops) {
            Track t = tracks.get(track);
            if (t == null) return false;
            t.playing = true;
            return true;
        }

        @Override
        public boolean pause(int track) {
            Track t = tracks.get(track);
            if (t == null) return false;
            t.playing = false;
            return true;
        }

        @Override
        public boolean resume(int track) {
            return play(track, 0);
        }

        @Override
        public boolean stop(int track) {
            Track t = tracks.get(track);
            if (t == null) return false;
            t.playing = false;
            t.position = 0f;
            return true;
        }

        @Override
        public void close(int track) {
            Track t = tracks.remove(track);
            if (t != null) {
                try {
                    t.file.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void closeAll() {
            for (Integer track : tracks.keySet()) close(track);
        }

        @Override
        public boolean isPlaying(int track) {
            Track t = tracks.get(track);
            return t != null && t.playing;
        }

        @Override
        public float getDuration(int track) {
            return 0f;
        }

        @Override
        public float getPosition(int track) {
            Track t = tracks.get(track);
            return t == null ? 0f : t.position;
        }

        @Override
        public boolean setPosition(int track, float position) {
            Track t = tracks.get(track);
            if (t == null) return false;
            t.position = position;
            return true;
        }

        @Override
        public float getVolume(int track) {
            Track t = tracks.get(track);
            return t == null ? 0f : t.volume;
        }

        @Override
        public void setVolume(int track, float volume) {
            Track t = tracks.get(track);
            if (t != null) t.volume = volume;
        }

        @Override
        public float getPan(int track) {
            Track t = tracks.get(track);
            return t == null ? 0f : t.pan;
        }

        @Override
        public void setPan(int track, float pan) {
            Track t = tracks.get(track);
            if (t != null) t.pan = pan;
        }

        @Override
        public void setMainVolume(float volume, boolean muted) {
        }
    }
}

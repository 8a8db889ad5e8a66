// Stand-in for the lens renderer's audio playback contract (com.dalmenix.sdk's native core plays a
// lens's sounds through a service of this shape): the calls the SDK's implementations answer.
package com.dalmenix.sdk.audio;

public interface ScenariumAudioPlaybackService {
    void startService();

    void shutdownService();

    int open(String path, AudioTrackStateCallback callback);

    boolean play(int track, int loops);

    boolean pause(int track);

    boolean resume(int track);

    boolean stop(int track);

    void close(int track);

    void closeAll();

    boolean isPlaying(int track);

    float getDuration(int track);

    float getPosition(int track);

    boolean setPosition(int track, float position);

    float getVolume(int track);

    void setVolume(int track, float volume);

    float getPan(int track);

    void setPan(int track, float pan);

    void setMainVolume(float volume, boolean muted);
}

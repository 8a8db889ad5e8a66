/*
 * The player's engine: once prepared, a thread of its own decodes the source's track onto the
 * surface, showing each frame at its presentation time while playbackState lets it play, and
 * waiting otherwise. At the end it starts over in repeat mode 2 and stops in any other mode.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * This object's monitor guards surface, thread and released, and update and release notify on it
 * to wake the playback thread.
 */
public final class PlayerCore {
    public final PlaybackState playbackState = new PlaybackState();
    private final DecoderFactory decoders;
    /**
     * Volatile because the playback thread reads it at each end of stream without taking the lock.
     */
    private volatile int repeatMode;
    private Surface surface;
    private Thread thread;
    private boolean released;

    public PlayerCore(DecoderFactory decoders) {
        this.decoders = decoders;
    }

    public void setMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public synchronized void setSurface(Surface surface) {
        this.surface = surface;
    }

    public synchronized boolean isPlaying() {
        // All four must hold; e.g. playWhenReady true with command 0 or -1 still reads as not
        // playing.
        return !released && surface != null && playbackState.playWhenReady && playbackState.command == 1;
    }

    /** Wakes the playback thread after playbackState changed. */
    public synchronized void update() {
        notifyAll();
    }

    public synchronized void prepare(PlaybackSource source) {
        // One source per instance: thread is never cleared, so a second prepare throws even after
        // playback ended.
        if (thread != null) {
            throw new IllegalStateException("Already prepared");
        }
        thread = new Thread(() -> play(source), "VideoPlayer");
        thread.start();
    }

    public void release() {
        Thread playing;
        synchronized (this) {
            // Setting released under the lock and notifying wakes a thread in awaitPlaying, so it
            // returns false and playback ends.
            released = true;
            notifyAll();
            playing = thread;
        }
        // Joined outside the lock, because the playback thread needs this monitor in isPlaying and
        // awaitPlaying to finish.
        if (playing != null) {
            try {
                playing.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag, since the exception cleared it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits until playing may go on; false once released. */
    private synchronized boolean awaitPlaying() throws InterruptedException {
        // A loop, not a single wait, so a wake with nothing changed waits again.
        while (!released && !isPlaying()) {
            wait();
        }
        return !released;
    }

    private void play(PlaybackSource source) {
        ExtractorDataSource data = source.dataSource;
        MediaCodec codec = null;
        try {
            data.open(source.spec);
            MediaFormat format = data.getTrackFormat().format;
            codec = decoders.create(format);
            synchronized (this) {
                codec.configure(format, surface, null, 0);
            }
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            long baseNanos = -1L;
            while (true) {
                // Frames are timed from the first one shown after a start, a pause or a loop.
                if (!isPlaying()) {
                    if (!awaitPlaying()) {
                        break;
                    }
                    // Without this reset, the paused time would make every later frame overdue,
                    // and they would all be shown at once.
                    baseNanos = -1L;
                }
                if (!inputDone) {
                    // Timeouts are 10,000 µs (10 ms), so the loop keeps checking isPlaying and
                    // release between steps.
                    int input = codec.dequeueInputBuffer(10000L);
                    if (input >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(input);
                        int size = data.readSample(buffer);
                        // A negative size means no samples remain: an empty buffer flagged end of
                        // stream is queued once and input stops.
                        if (size < 0) {
                            codec.queueInputBuffer(input, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(input, 0, size, data.sampleTimeUs(), 0);
                            data.advance();
                        }
                    }
                }
                int output = codec.dequeueOutputBuffer(info, 10000L);
                if (output < 0) {
                    continue;
                }
                if (baseNanos < 0L) {
                    // E.g. a frame at 2,000,000 µs shown at nanoTime T gives base T -
                    // 2,000,000,000 ns, so a frame at 2,033,000 µs is due 33 ms after T.
                    baseNanos = System.nanoTime() - info.presentationTimeUs * 1000L;
                }
                long waitNanos = baseNanos + info.presentationTimeUs * 1000L - System.nanoTime();
                if (waitNanos > 0L) {
                    // Splits the wait into milliseconds and the sub-millisecond rest; e.g.
                    // 33,500,000 ns sleeps 33 ms plus 500,000 ns.
                    Thread.sleep(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
                }
                // Only buffers holding data are rendered to the surface; an empty one, such as a
                // bare end-of-stream buffer, is released without rendering.
                codec.releaseOutputBuffer(output, info.size > 0);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (repeatMode != 2) {
                        break;
                    }
                    // Looping rewinds the source, flushes the codec, reopens input and clears the
                    // clock anchor, so the first frame plays at once.
                    data.seekTo(0L);
                    codec.flush();
                    inputDone = false;
                    baseNanos = -1L;
                }
            }
        } catch (Exception e) {
            // Any failure, including an interrupted sleep, is only logged; playback ends with no
            // report to callers.
            Log.e("VideoPlayer", "Playback failed", e);
        } finally {
            if (codec != null) {
                codec.release();
            }
            data.close();
        }
    }
}

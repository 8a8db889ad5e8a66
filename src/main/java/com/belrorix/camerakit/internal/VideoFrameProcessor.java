/*
 * Feeds a video file's frames into an ImageProcessor. The constructor reads rotation, width and
 * height from the file's metadata, creates a SurfaceTexture of that size wrapped in a Surface,
 * connects the texture to the processor as an input, then builds and prepares a player that
 * renders the file onto that surface. close undoes this in order: input connection, player,
 * surface, texture.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.Surface;

import com.belrorix.camerakit.ImageProcessor;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class VideoFrameProcessor implements Closeable {
    /**
     * Either the caller's rotation or, for the Integer.MIN_VALUE case, the value read from the
     * metadata.
     */
    public int rotation;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;
    public final Closeable inputConnection;
    public final VideoPlayer player;

    public VideoFrameProcessor(ImageProcessor imageProcessor, Context context, File file, int rotation, boolean mirrored,
            float leftGain, float rightGain, Set options) throws IOException {
        Checks.checkNotNullParameter(imageProcessor, "imageProcessor");
        this.rotation = rotation;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int width;
        int height;
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            // Integer.MIN_VALUE means the rotation is taken from the video metadata.
            if (rotation == Integer.MIN_VALUE) {
                String rotationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                Integer parsedRotation;
                // A missing or non-numeric rotation entry falls back to 0 instead of failing.
                if (rotationValue != null && (parsedRotation = NumberParsing.toIntOrNull(rotationValue)) != null) {
                    this.rotation = parsedRotation;
                } else {
                    this.rotation = 0;
                }
            }
            String widthValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            Integer parsedWidth;
            // Width and height are required: a missing or non-numeric entry throws
            // IllegalStateException.
            if (widthValue == null || (parsedWidth = NumberParsing.toIntOrNull(widthValue)) == null) {
                throw new IllegalStateException("Unable to extract video width");
            }
            width = parsedWidth;
            String heightValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Integer parsedHeight;
            if (heightValue == null || (parsedHeight = NumberParsing.toIntOrNull(heightValue)) == null) {
                throw new IllegalStateException("Unable to extract video height");
            }
            height = parsedHeight;
        } finally {
            // Runs in finally, so the retriever is freed whether reading succeeds or throws.
            retriever.release();
        }
        // Size is checked after parsing, so a parsed value of 0 or below throws
        // IllegalArgumentException before any surface exists.
        if (width <= 0) {
            throw new IllegalArgumentException("Video width must be greater than 0");
        }
        if (height <= 0) {
            throw new IllegalArgumentException("Video height must be greater than 0");
        }
        SurfaceTexture texture = SurfaceTextures.create(width, height);
        Surface videoSurface = null;
        Closeable connection = null;
        try {
            videoSurface = new Surface(texture);
            // Height is passed before width and the rotation is offset by 90, so a metadata rotation
            // of 90 is passed as 180; the gains are suppliers that always return the constructor's
            // values.
            connection = imageProcessor.connectInput(new SurfaceTextureInput(texture, height, width, this.rotation + 90,
                    mirrored, () -> boxLeftGain(leftGain), () -> boxRightGain(rightGain)), options);
            ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(context);
            PlaybackSource playbackSource = new MediaSourceBuilder(dataSourceFactory, PlayerDefaults.sourceOptions())
                    .create(Uri.fromFile(file));
            CameraKitComponentBuilder builder = new CameraKitComponentBuilder(context, PlayerDefaults.renderers(context, false));
            if (builder.built) {
                throw new IllegalStateException();
            }
            // Marks the builder as used before building; a builder that was already used throws just
            // above.
            builder.built = true;
            VideoPlayer videoPlayer = new VideoPlayer(builder);
            videoPlayer.verifyThread();
            videoPlayer.core.setMode(2);
            videoPlayer.setAutoPlay(true);
            videoPlayer.verifyThread();
            videoPlayer.setVideoSurface(videoSurface);
            videoPlayer.setSurfaceSize(-1, -1);
            // Prepared last, after the surface is attached and auto-play is set.
            videoPlayer.prepare(playbackSource, false);
            this.surfaceTexture = texture;
            this.surface = videoSurface;
            this.inputConnection = connection;
            this.player = videoPlayer;
        } catch (Throwable t) {
            if (connection != null) {
                try {
                    connection.close();
                } catch (IOException e) {
                    t.addSuppressed(e);
                }
            }
            if (videoSurface != null) {
                videoSurface.release();
            }
            texture.release();
            throw t;
        }
    }

    /**
     * Boxes the fixed gain into a Float for the supplier lambda.
     */
    public static final Float boxLeftGain(float leftGain) {
        return leftGain;
    }

    public static final Float boxRightGain(float rightGain) {
        return rightGain;
    }

    @Override
    public final void close() throws IOException {
        // The processor input is disconnected before the player and its surface are released; an
        // IOException here stops the releases that follow.
        this.inputConnection.close();
        this.player.release();
        this.surface.release();
        this.surfaceTexture.release();
    }
}

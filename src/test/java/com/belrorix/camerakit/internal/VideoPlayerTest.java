package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.Surface;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void playsTheVideoTrackInALoopUntilHeldBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("file:///clip.mp4");
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 16, 16);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri), format, new byte[4096]);
        AtomicInteger decoded = new AtomicInteger();
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(1024, 1024,
                (in, out) -> {
                    decoded.incrementAndGet();
                    out.put(in);
                }));

        VideoPlayer player = new VideoPlayer(new PlayerBuilder(context, PlayerDefaults.renderers(context, false)));
        player.core.setMode(2);
        player.setAutoPlay(true);
        player.setVideoSurface(new Surface(SurfaceTextures.create(16, 16)));
        player.prepare(new MediaSourceBuilder(new ContextDataSourceFactory(context), PlayerDefaults.sourceOptions())
                .create(uri), false);
        long deadline = System.currentTimeMillis() + 5000;
        while (decoded.get() < 20 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue("decoded " + decoded.get(), decoded.get() >= 20);
        player.updatePlayback(0, 2, true);
        Thread.sleep(100);
        int held = decoded.get();
        Thread.sleep(200);
        assertEquals(held, decoded.get());
        player.release();
    }
}

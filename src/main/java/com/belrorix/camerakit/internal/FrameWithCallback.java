package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;

// A frame handed to a processor together with the consumer its processed image goes to.
public interface FrameWithCallback extends ImageProcessor.Input.Frame {
    Consumer<Bitmap> getCallback();
}

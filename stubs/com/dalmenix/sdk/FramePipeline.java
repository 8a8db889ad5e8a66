// Stand-in for the lens core's GPU frame pipeline (the native renderer behind LSCoreManagerWrapper):
// its input stage takes each camera frame as a texture, its output stage hands out the rendered
// texture of a slot (0 for capture and recording, 1 for preview) and its transform stage takes the
// transform a slot's output is drawn with. This one renders no lens: a slot's output is the last
// input texture itself, at that frame's size, and no transform changes it.
package com.dalmenix.sdk;

import com.belrorix.camerakit.internal.ProcessedTexture;
import com.belrorix.camerakit.internal.TextureFrame;

public final class FramePipeline {
    public interface Stage {
        Object process(Object input);
    }

    private volatile Texture current = new Texture(0, 0, 0);

    private final Stage input = value -> {
        TextureFrame frame = (TextureFrame) value;
        current = new Texture(frame.textureId, frame.width, frame.height);
        return current;
    };

    private final Stage output = slot -> current;

    private final Stage transform = request -> null;

    public Stage inputStage() {
        return input;
    }

    public Stage outputStage() {
        return output;
    }

    public Stage transformStage() {
        return transform;
    }

    private static final class Texture implements ProcessedTexture {
        private final int textureId;
        private final int width;
        private final int height;

        Texture(int textureId, int width, int height) {
            this.textureId = textureId;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getTextureId() {
            return textureId;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        // The texture stays the input's; there is nothing to hand back.
        @Override
        public void recycle() {
        }
    }
}

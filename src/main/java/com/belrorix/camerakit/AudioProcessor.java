package com.belrorix.camerakit;

/** Audio processing: frames of samples going into a processor. */
public interface AudioProcessor {

    interface Input {

        /** One buffer of samples; recycle() hands it back once read. */
        interface Frame {
            byte[] getBuffer();

            int getSamplesCount();

            void recycle();
        }
    }
}

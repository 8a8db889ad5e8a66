/*
 * Builds the DefaultLensCore lazily and holds functions that crop, scale, transform and decode
 * frames. The seven-argument constructor checks each function and stores it. The two-argument
 * constructor binds the functions to the static helpers below, which call Android's
 * Bitmap.createBitmap, Matrix and ImageUtils. getLensCore reads the core from the lazy holder.
 * scaleBitmap combines the crop-and-scale function with the scale-matrix function to cut a
 * CropRect out of a frame at the processing size.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

/**
 * Lazily creates the {@link LensCore} and supplies the bitmap helpers it works with.
 */
public final class DefaultLensCoreFactory implements LensCoreProvider {
    /**
     * Holds the Lazy2 made by LazyFactory.create; getLensCore casts it back to read the value.
     */
    public final Object lensCore;
    public final Consumer3 decoder;
    public final IntMarker matrixFactory;
    /**
     * transformer holds the crop-and-scale function and cropper holds the whole-bitmap transform,
     * so the field names do not follow the parameter names.
     */
    public final SevenArgFunction transformer;
    public final IntMarker cropper;

    public DefaultLensCoreFactory(
            ComponentHost host, DefaultProcessingSizeMapper processingSizeMapper, LongMarker createBitmap,
            SevenArgFunction cropAndScaleBitmap,
            IntMarker transformBitmap, Consumer3 decodeImage, IntMarker scaleMatrix) {
        Checks.checkNotNullParameter(processingSizeMapper, "processingSizeMapper");
        Checks.checkNotNullParameter(createBitmap, "createBitmap");
        Checks.checkNotNullParameter(cropAndScaleBitmap, "cropAndScaleBitmap");
        Checks.checkNotNullParameter(transformBitmap, "transformBitmap");
        Checks.checkNotNullParameter(decodeImage, "decodeImage");
        Checks.checkNotNullParameter(scaleMatrix, "scaleMatrix");
        ProcessingSizeMapper sizeMapper = processingSizeMapper;
        ProcessingSizeMapper sizeMapper2 = sizeMapper;
        // The core is created and logged inside this supplier rather than here, so the constructor
        // itself builds no DefaultLensCore.
        this.lensCore = LazyFactory.create(
                LazyMode.PUBLICATION, () -> {
                    DefaultLensCore created = new DefaultLensCore(host, sizeMapper2, given -> DefaultLensCore.ignoreInputSize((ProcessingSize) given));
                    LogHelper.LOGGER.info("DefaultLensCore", "Created: " + created);
                    return created;
                });
        this.transformer = cropAndScaleBitmap;
        this.cropper = transformBitmap;
        this.decoder = decodeImage;
        this.matrixFactory = scaleMatrix;
    }

    public DefaultLensCoreFactory(DefaultProcessingSizeMapper sizeMapper, ComponentHost host) {
        // Host and size mapper arrive in the opposite order from the other constructor. The
        // lambdas cast their Object arguments and forward them to the static helpers.
        this(
                host, sizeMapper,
                (width, height, bitmapConfig) -> createBitmap(
                        (int) width,
                        (int) height,
                        (Bitmap.Config) bitmapConfig),
                (bitmap, x, y, width, height, matrix, filter) -> cropAndScaleBitmap(
                        (Bitmap) bitmap,
                        (int) x,
                        (int) y,
                        (int) width,
                        (int) height,
                        (Matrix) matrix,
                        (boolean) filter),
                (bitmap, matrix) -> transformBitmap((Bitmap) bitmap, (Matrix) matrix),
                image -> imageToBitmap((Image) image),
                (scaleX, scaleY) -> createScaleMatrix(
                        (float) scaleX,
                        (float) scaleY));
    }

    @Override
    public final LensCore getLensCore() {
        return (LensCore) ((Lazy2) lensCore).getValue();
    }

    public static final Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        Checks.checkNotNullParameter(config, "config");
        return Bitmap.createBitmap(width, height, config);
    }

    public static final Bitmap cropAndScaleBitmap(
            Bitmap bitmap, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        Checks.checkNotNullParameter(bitmap, "source");
        // Bitmap.createBitmap throws IllegalArgumentException when the region falls outside the
        // source bitmap, or when its width or height is zero or less.
        return Bitmap.createBitmap(bitmap, x, y, width, height, matrix, filter);
    }

    public static final Bitmap transformBitmap(Bitmap bitmap, Matrix matrix) {
        Checks.checkNotNullParameter(bitmap, "source");
        Checks.checkNotNullParameter(matrix, "matrix");
        // Covers the whole bitmap, with filtering off.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    public static final Bitmap imageToBitmap(Image image) {
        Checks.checkNotNullParameter(image, "image");
        return ImageUtils.imageToBitmap(image);
    }

    public static final Matrix createScaleMatrix(float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        return matrix;
    }

    /**
     * Cuts cropRect out of the bitmap with filtering on. A scale matrix is built only when the
     * crop size differs from processingSize, and each axis is scaled by processing size over crop
     * size. For example, a 640x480 crop with a 320x240 processing size gives scales of 0.5 and
     * 0.5. When the sizes are equal a null matrix is passed, which Bitmap.createBitmap treats as
     * no transform.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, CropRect cropRect, ProcessingSize processingSize) {
        return (Bitmap) this.transformer.invoke(
                bitmap,
                cropRect.x,
                cropRect.y,
                cropRect.width,
                cropRect.height,
                cropRect.width != processingSize.width || cropRect.height != processingSize.height
                        ? (Matrix) this.matrixFactory.invoke(
                        (float) processingSize.width / (float) cropRect.width,
                        (float) processingSize.height / (float) cropRect.height)
                        : null,
                true);
    }
}

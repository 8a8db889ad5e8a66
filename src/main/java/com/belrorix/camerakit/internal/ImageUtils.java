/*
 * Converts a camera Image into a Bitmap and reads the width and height of an image processing
 * request.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;

import java.nio.ByteBuffer;

public abstract class ImageUtils {

   public static final Bitmap imageToBitmap(Image image) {
      // Only format 256 is accepted; any other format throws IllegalArgumentException naming the
      // format it got.
      if (image.getFormat() != 256) {
         throw new IllegalArgumentException("Unsupported ImageFormat " + image.getFormat());
      } else {
         ByteBuffer buffer = image.getPlanes()[0].getBuffer();
         // Copies plane 0's buffer, sized by its capacity, and decodes it; if BitmapFactory
         // returns null, checkNotNull fails.
         int limit = buffer.capacity();
         byte[] data = new byte[limit];
         buffer.get(data);
         Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, limit);
         Checks.checkNotNull(bitmap);
         return bitmap;
      }
   }

   /**
    * Takes the size from the request's bitmap or texture; any other request type throws
    * NoWhenBranchException.
    */
   public static final ProcessingSize sizeOf(ImageProcessingRequest processingRequest) {
        if (processingRequest instanceof WithBitmap) {
            return new ProcessingSize(((WithBitmap)processingRequest).bitmap.getWidth(), ((WithBitmap)processingRequest).bitmap.getHeight());
        } else if (processingRequest instanceof WithTexture) {
            return new ProcessingSize(((WithTexture)processingRequest).texture.getWidth(), ((WithTexture)processingRequest).texture.getHeight());
        } else {
            throw new NoWhenBranchException();
        }
   }
}

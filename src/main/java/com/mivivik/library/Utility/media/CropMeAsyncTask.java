/*
 * Crops a JPEG byte array on an AsyncTask background thread, rotates the cut region by 90 degrees
 * and hands the re-encoded JPEG to a callback on the main thread. The full image is decoded and
 * written back to a uniquely named JPEG file in the app's files directory so that
 * BitmapRegionDecoder can read it, and then only the requested rectangle is decoded. jpegImage is
 * both input and output: if the decoder cannot be created, the file is deleted and the callback
 * receives the original bytes unchanged.
 */
package com.mivivik.library.Utility.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.mivivik.library.Utility.RunnableT;
import com.mivivik.library.Utility.Tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class CropMeAsyncTask extends AsyncTask<Void, Void, Void> {


    byte[] jpegImage;
    /**
     * Pixel bounds, or fractions of the image size when relativeCrop is true; doInBackground
     * overwrites it with pixel values in that case.
     */
    RectF cropRegion;
    boolean relativeCrop;
    RunnableT<byte[]> onImageCropped;

    public CropMeAsyncTask(byte[] jpegImage, RectF cropRegion, boolean relativeCrop, RunnableT<byte[]> onImageCropped) {
        this.jpegImage = jpegImage;
        this.onImageCropped = onImageCropped;
        this.cropRegion = cropRegion;
        this.relativeCrop = relativeCrop;
    }

    @Override
    protected Void doInBackground(Void... params) {

        // Convert JPEG bytes to Bitmap. For cropping capabilities.
        Bitmap fullBitmap = BitmapFactory.decodeByteArray(jpegImage, 0, jpegImage.length);

        // Write the bitmap to a temporary file for BitmapRegionDecoder.
        final String fileName = "temporary_bitmap" + UUID.randomUUID().toString();
        // The random UUID in the name keeps two running tasks from writing to the same temporary
        // file.
        File cacheDir = Tools.getApp().getFilesDir();
        File file = new File(cacheDir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // If decodeByteArray returned null, the NullPointerException thrown here is caught
            // below and the file is left empty.
            fullBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fullBitmap != null) {
            // The full-size bitmap is freed before the region decoder opens, so the two are not
            // held in memory together.
            fullBitmap.recycle();
        }

        BitmapRegionDecoder imageDecoder = null;
        try {
            // false requests a non-shareable decoder; an IOException leaves imageDecoder null and
            // sends control to the else branch.
            imageDecoder = BitmapRegionDecoder.newInstance(file.getAbsolutePath(), false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (imageDecoder != null) {
            if (relativeCrop) {
                float xRatio = imageDecoder.getWidth();
                float yRatio = imageDecoder.getHeight();
                cropRegion = new RectF((cropRegion.top * xRatio), (cropRegion.left * yRatio), (cropRegion.bottom * xRatio), (cropRegion.right * yRatio));
            }

            // Crop!
            Rect additionalRect = new Rect((int) cropRegion.left, (int) cropRegion.top, (int) cropRegion.right, (int) cropRegion.bottom);
            BitmapFactory.Options options = new BitmapFactory.Options();

            // Only the pixels inside additionalRect are decoded; the float bounds were truncated
            // toward zero, so a left of 10.7 becomes 10.
            Bitmap sourceBitmap = imageDecoder.decodeRegion(additionalRect, options);

            // Rotate the bitmap by 90 degrees.
            Matrix m = new Matrix();
            m.preRotate(90);
            // The 90-degree matrix swaps the output's dimensions, so a 300x200 crop becomes a
            // 200x300 bitmap, filtered because the last argument is true.
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, (int) cropRegion.width(), (int) cropRegion.height(), m, true);
            // Convert Bitmap to JPEG.
            ByteArrayOutputStream croppedOut = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, croppedOut);
            // Get JPEG bytes.
            jpegImage = croppedOut.toByteArray();
            // Recycle unused bitmaps
            bitmap.recycle();
            sourceBitmap.recycle();
            imageDecoder.recycle();
            // The temporary file is deleted on both branches, so no copy of the image stays in app
            // storage.
            file.delete();
            System.gc();
        } else {
            file.delete();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs after doInBackground has finished and receives either the cropped bytes or the
        // untouched input.
        onImageCropped.run(jpegImage);
    }
}

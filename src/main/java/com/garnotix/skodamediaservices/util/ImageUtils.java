/*
 * Launches the camera and turns captured or picked images into size-reduced, upright bitmaps.
 * takeProfilePicture asks the camera app to write into the file from StorageUtils.getTempFile, and
 * handleBitmap later decodes the file from that same call, applies its EXIF orientation through
 * rotateBitmap and deletes it. For a stream, getOptions computes the decode options first and
 * handleBitmapFromGalery decodes with them. Both decode paths try ARGB_8888 first and retry with
 * RGB_565 when the decode yields no bitmap or runs out of memory.
 */
package com.garnotix.skodamediaservices.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.garnotix.skodamediaservices.R;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {

    private static Bitmap transformDrawableToBitmap(Context context, int colorResId) {
        Bitmap myLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_person);
        // A mutable copy, because a Canvas cannot draw on the immutable crop.
        Bitmap bitmap = Bitmap.createBitmap(myLogo, 0, 0, myLogo.getWidth()-1, myLogo.getHeight()-1).copy(Bitmap.Config.ARGB_8888, true);
        ColorFilter colorFilter = new PorterDuffColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        Canvas canvas = new Canvas(bitmap);

        // Drawing the bitmap onto its own canvas through the SRC_IN filter replaces the colour of
        // each non-transparent pixel with the tint while keeping its alpha.
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return bitmap;
    }

    /**
     * Returns null when any exception escapes, in which case the temp file is not deleted.
     */
    public static Bitmap handleBitmap(Context context) {
        try {
            File file = StorageUtils.getTempFile(context);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int photoW = options.outWidth;
            int photoH = options.outHeight;
            // Integer division against a 1024x768 target: a 4000x3000 photo gives min(3, 3) = 3,
            // while 1920x1080 gives min(1, 1) = 1.
            int scaleFactor = Math.min(photoW / 1024, photoH / 768);
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Bounds-only mode must be turned off here, or the real decode below would again
            // return no pixels.
            options.inJustDecodeBounds = false;
            // Factors of 0 or 1 still halve the image, so small photos are also sampled by 2; a
            // failed bounds pass leaves outWidth at -1 and ends up here too.
            if (scaleFactor <= 1) {
                options.inSampleSize = 2;
            } else {
                options.inSampleSize = scaleFactor;
            }

            Bitmap imageBitmap = null;

            try {
                imageBitmap = BitmapFactory.decodeFile(file.getPath(), options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // Retry with a lower-memory pixel format
            if (imageBitmap == null) {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inDither = true;
                try {
                    imageBitmap = BitmapFactory.decodeFile(file.getPath(), options);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

            // The orientation must be read before the file is deleted below; a missing tag counts
            // as undefined and leaves the bitmap as decoded.
            ExifInterface exif = new ExifInterface(file.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Bitmap rotatedBitmap = rotateBitmap(imageBitmap, orientation);

            file.delete();

            return rotatedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Applies the same sizing rule as handleBitmap; the bounds pass consumes data from
     * inputStream.
     */
    public static BitmapFactory.Options getOptions(InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        int photoW = options.outWidth;
        int photoH = options.outHeight;
        int scaleFactor = Math.min(photoW / 1024, photoH / 768);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = false;
        if (scaleFactor <= 1) {
            options.inSampleSize = 2;
        } else {
            options.inSampleSize = scaleFactor;
        }

        return options;
    }

    /**
     * On retry this switches the given options to RGB_565 with dithering, so the caller's options
     * object keeps that change. Returns null if both attempts fail.
     */
    public static Bitmap handleBitmapFromGalery(InputStream inputStream, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        try {
            bitmap = null;

            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // Retry with a lower-memory pixel format
            if (bitmap == null) {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inDither = true;
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Maps an EXIF orientation code to a rotation plus optional mirror; NORMAL, UNDEFINED and any
     * unlisted value return the input unchanged.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        int rotate = 0;
        boolean flip = false;
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return bitmap;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                rotate = 0;
                flip = true;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotate = 180;
                flip = true;
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                rotate = 90;
                flip = true;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                // A -90 degree turn is the same as the 270 degree clockwise turn the tag
                // describes.
                rotate = -90;
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotate = -90;
                flip = true;
                break;
            default:
                return bitmap;
        }

        try {
            matrix.postRotate(rotate);
            if (flip) {
                // postScale after postRotate mirrors the already-rotated image left to right;
                // TRANSPOSE, for example, becomes a 90 degree turn followed by that mirror.
                matrix.postScale(-1.0f, 1.0f);
            }
            // An OutOfMemoryError here makes the method return null rather than the input bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Proceeds when online or when isNetworkNeeded is false; otherwise shows a generic error
     * Snackbar on the fragment's view.
     */
    public static void takeProfilePicture(Fragment fragment, boolean isNetworkNeeded) {
        if (ConnectivityUtils.isConnectedToInternet(fragment) || !isNetworkNeeded) {
            // Both camera and storage permission are required; if either is missing, both are
            // requested with request code 2 and no capture starts in this call.
            if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera app write the full image to the temp file that
                // handleBitmap reads afterwards; request code 1 comes back in the fragment's
                // onActivityResult.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageUtils.getTempFile(fragment.getActivity())));
                fragment.startActivityForResult(takePictureIntent, 1);
            } else {
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            Snackbar.make(fragment.getView(), R.string.error, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts an image row titled with the local time as yyyyMMdd_HHmmss and returns its content
     * URI, or null if the insert fails.
     */
    private static Uri createImageUri(Fragment fragment) {
        ContentResolver contentResolver = fragment.getActivity().getContentResolver();
        ContentValues cv = new ContentValues();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        cv.put(MediaStore.Images.Media.TITLE, timeStamp);

        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }

}

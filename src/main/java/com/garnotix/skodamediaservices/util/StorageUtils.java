package com.garnotix.skodamediaservices.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Files kept for offline reading and the camera temp file.
 */
public class StorageUtils {

    /**
     * Also matches the leading whitespace and either quote style. For example, <img src="a.jpg"
     * srcset="b.jpg 2x"> becomes <img src="a.jpg">.
     */
    private static final Pattern SRCSET = Pattern.compile("\\s+srcset\\s*=\\s*(\"[^\"]*\"|'[^']*')", Pattern.CASE_INSENSITIVE);

    /**
     * Group 1 is the src value without its quotes; [^>] keeps each match inside a single tag.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    public static File getTempFile(Context context) {
        return new File(context.getExternalCacheDir(), "temp_photo.jpg");
    }

    /**
     * Drops srcset attributes, so a saved body shows its src image, which is stored locally.
     */
    public static String removeSrcset(String html) {
        return html == null ? null : SRCSET.matcher(html).replaceAll("");
    }

    /**
     * The src addresses of the body's img tags, or null for no body.
     */
    public static List<String> getImagesUrls(String html) {
        if (html == null) {
            return null;
        }
        // A body without img tags gives an empty list, not null.
        List<String> urls = new ArrayList<>();
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    /**
     * Writes the bitmap as a PNG into the app's files and returns its absolute path, or null when
     * it can't be written.
     */
    public static String saveImageToInternalStorage(Context context, Bitmap bitmap, String name) {
        File directory = new File(context.getFilesDir(), "images");
        // The result is not checked; an existing directory is fine.
        directory.mkdirs();
        // The same name overwrites the earlier image.
        File file = new File(directory, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}

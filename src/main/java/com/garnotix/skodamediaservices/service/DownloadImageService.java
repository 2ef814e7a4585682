/*
 * Downloads one image per incoming intent on the IntentService worker thread and saves it as a PNG
 * in the public Downloads directory. onCreate injects the Application through the app component
 * before any intent is handled. onHandleIntent reads the "extra_image_url" extra and passes it to
 * downloadImage, which blocks on Glide for a bitmap and hands it to storeImage. storeImage picks a
 * timestamped file, writes the PNG and broadcasts ToastBroadcastReceiver.DOWNLOAD_INTENT with a
 * success or failure message.
 */
package com.garnotix.skodamediaservices.service;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class DownloadImageService extends IntentService {

    private static final String TAG = DownloadImageService.class.getName();
    @Inject
    Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before onHandleIntent runs, because downloadImage uses app
        // as the Glide context.
        App.getAppComponent().inject(this);
    }

    public DownloadImageService() {
		super(DownloadImageService.class.getName());
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
		    String imageUrl = intent.getStringExtra("extra_image_url");
		    // Null and empty URLs are ignored, so neither a download nor a broadcast happens for
		    // them.
		    if (!TextUtils.isEmpty(imageUrl)) {
			    downloadImage(imageUrl);
		    }
        }
	}

	/**
	 * Returns null when the Downloads directory is missing and mkdirs fails, so storeImage then
	 * writes nothing and sends no broadcast.
	 */
	private File getOutputMediaFile(){
		Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());
		File mediaFile = null;
		if (! mediaStorageDir.exists()){
			if (mediaStorageDir.mkdirs()) {
				// The name has millisecond precision, e.g. "SkodaMedia_05032017_143209512.png", so
				// two saves in the same minute get their own files.
				String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmssSSS", Locale.ENGLISH).format(new Date());
				String mImageName = "SkodaMedia_"+ timeStamp +".png";
				mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
			}
		} else {
			String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmssSSS", Locale.ENGLISH).format(new Date());
			String mImageName = "SkodaMedia_"+ timeStamp +".png";
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
		}
		return mediaFile;
	}

	/**
	 * Downloads an image as a bitmap and stores it.
	 * @param url the url to download image from
	 */
	public void downloadImage(String url){
		Bitmap bitmap = null;
		try {
			// get() blocks the worker thread until Glide has either loaded the bitmap or failed.
			bitmap = Glide.with(app).load(url)
					.asBitmap().into(-1,-1)
					.get();
		} catch (InterruptedException | ExecutionException e) {
			// A failed or interrupted load leaves bitmap null, so nothing is stored and no toast
			// broadcast is sent.
			e.printStackTrace();
		}
		if (bitmap != null) {
			storeImage(bitmap);
		}
	}

	/**
	 * Stores image in the downloads & broadcasts an intent to show a toast
	 * @param image the bitmap to be saved as an image
	 */
	protected void storeImage(Bitmap image) {
		File pictureFile = getOutputMediaFile();
        if (pictureFile != null) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(ToastBroadcastReceiver.DOWNLOAD_INTENT);
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                // Quality 100 is passed, but PNG compression is lossless and ignores the quality
                // value.
                image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                broadcastIntent.putExtra("extra_toast_string", getString(R.string.download_finish_success));
            } catch (FileNotFoundException e) {
                Log.d(TAG, "File not found: " + e.getMessage());
                broadcastIntent.putExtra("extra_toast_string", getString(R.string.download_finish_fail));

            } catch (IOException e) {
                Log.d(TAG, "Error accessing file: " + e.getMessage());
                broadcastIntent.putExtra("extra_toast_string", getString(R.string.download_finish_fail));
            } finally {
                // The broadcast is sent in finally, so the receiver gets a message whether the
                // write succeeded or not; after either caught exception, the extra holds the
                // failure string.
                sendBroadcast(broadcastIntent);
            }
        }
	}
}

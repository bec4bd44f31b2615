package com.belbevo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraUtils 
{
	public static final int CAMERA_CAPTURE=1;
	public static final int PICK_THE_FILE  = 0;
	public static final int  PICK_FROM_GALLERY = 2;
	public static String fileFormat[] = {"xlsx","xls","doc","docx","txt","pdf","gif","ppt","pptx"};
	public static String fileFormatForVid[] = {"xlsx","xls","doc","docx","txt","pdf","gif","ppt","pptx","mp4","avi","flv","mkv"};
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
	private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
	private static final int WRITE_EXTERNAL_STORAGE_CODE = 101;
	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;
	
	// Bitmap sampling size
	public static final int BITMAP_SAMPLE_SIZE = 8;
	
	// Gallery directory name to store the images or videos
	public static final String GALLERY_DIRECTORY_NAME = "image"+System.currentTimeMillis();
	
	// Image and Video file extensions
	public static final String IMAGE_EXTENSION = "jpg";
	public static final String VIDEO_EXTENSION = "mp4";

	public static final String KEY_IMAGE_STORAGE_PATH = "image_path";

	@RequiresApi(api = 23)
	public static void getPermission(Context context)
	{
		if (context instanceof Activity) {
			((Activity) context).requestPermissions(new String[]{Manifest.permission.CAMERA,
					Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_CODE);
		}
	}
	
	
	
	
	public static void refreshGallery(Context context,String path)
	{
		MediaScannerConnection.scanFile(context, new String[] { path}, null,
		    new MediaScannerConnection.OnScanCompletedListener() {
		       
		        @Override
		        public void onScanCompleted(String path, Uri uri) {

		        }
		    });

	}
	
	/*
	 * Checking the permissions for the camera and storage
	 */
	
	public static boolean checkPermissions(final Context context) {
		return AppUtil.checkAndGetStorageAndCameraPermissions(context);
	}
	
	/*
	 *  Getting the bitmap from the path of the file 
	 *  @return Bitmap
	 */
	
	public static Bitmap optimizeBitmap(int sampleSize, String filePath){
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;

		return BitmapFactory.decodeFile(filePath, options);
		
	}
	
	/*
	 * Check whether device supports the camera or not (@return true or false)
	 */
	
	public static boolean isDeviceSupportCamera(Context context) {
		if(context.getPackageManager().hasSystemFeature(
				PackageManager
				.FEATURE_CAMERA)){
			
			// The device supports the camera
	           return true;
		}
		else{
			
			return false;
		}
	}

	public static void openSettings(Context context) {

		Intent intent=new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package",
				"com.belbevo.visitor_gcisf", null);
		intent.setData(uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	/**
	 * Creating file uri to store image/video
	 */
	
	public static Uri getOutputMediaFileUri(Context context,File file)
	{
		return FileProvider.getUriForFile(context,context.getPackageName() + ".provider",file);
	}

	
	/**
	 * returning image / video
	 */
	
	public static File getOutputMediaFile(int type) {

		// External sdcard location
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				GALLERY_DIRECTORY_NAME);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			mediaStorageDir.mkdirs();
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());
		File mediaFile;
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + "." + IMAGE_EXTENSION);
		} else if (type == MEDIA_TYPE_VIDEO) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "VID_" + timeStamp + "." + VIDEO_EXTENSION);
		} else {
			return null;
		}

		return mediaFile;
	}
	
	/*
	 * Checking whether the front side camera is available or not
	 */
	
	public static boolean checkCameraFront(Context context){
		return context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FRONT);
	}

}

package com.belbevo.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class AppUtil {

    /*
     * @return true when camera and storage are both granted, otherwise asks for them and returns false
     * */
    public static boolean checkAndGetStorageAndCameraPermissions(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        CameraUtils.getPermission(context);
        return false;
    }
}

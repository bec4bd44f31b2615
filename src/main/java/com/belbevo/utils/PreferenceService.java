/*
 * Keeps one shared wrapper around the app's private SharedPreferences file, named after the
 * package, for reading and writing strings.
 */
package com.belbevo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singelton Class over the app's SharedPreferences
 */
public class PreferenceService {

    private static PreferenceService preferenceService;
    private SharedPreferences preferences;

    public static PreferenceService getInstance(){
        if(preferenceService == null){
            preferenceService = new PreferenceService();
        }
        return preferenceService;
    }

    /**
     * Must run before setString or getString, which both use the preferences set here.
     */
    public void init(Context context){
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void setString(String key, String value){
        // apply writes to disk in the background, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key){
        // A key that was never set gives null.
        return preferences.getString(key, null);
    }
}

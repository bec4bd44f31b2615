/*
 * Starts the app: readies the preference store and ServerData, stores the school's default server
 * URL when none is saved, and on a fresh start puts HomeFragment over the whole content area.
 */
package com.belbevo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belbevo.fragment.HomeFragment;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;

public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceService.getInstance().init(this);
        ServerData serverData = ServerData.getInstance();
        serverData.setSchoolInfo();
        // a saved ServerUrl points the app at another server
        if (serverData.getServerUrl() == null) {
            serverData.saveServerUrl();
        }
        // After recreation the fragment manager restores HomeFragment itself, so replacing it
        // again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HomeFragment())
                    .commit();
        }
    }
}

/*
 * Checks under Robolectric that SchoolInfo maps school codes to their configuration. It also
 * checks that ServerData reports the configured school's names even with its own fields blanked,
 * and stores and reads its server URL through PreferenceService.
 */
package com.belbevo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerDataTest {

    @Test
    public void schoolCodesGiveTheirConfigurationAndAnUnknownOneNone() {
        SchoolInfo.SchoolData riverside = SchoolInfo.getInstance().getSchoolData(21);
        assertEquals("http://school-three.example/", riverside.getServerUrl());
        assertEquals("Riverside Visitor App", riverside.getSchoolName());
        assertEquals("Acme Visitor App", SchoolInfo.getInstance().getSchoolData(1).getAppName());
        // An unknown code is expected to give a SchoolData whose fields are null, not a null
        // object.
        SchoolInfo.SchoolData unknown = SchoolInfo.getInstance().getSchoolData(7);
        assertNull(unknown.getServerUrl());
        assertNull(unknown.getAppName());
    }

    @Test
    public void serverDataGivesTheConfiguredSchoolAndItsSavedServerUrl() throws Exception {
        ServerData serverData = ServerData.getInstance();
        serverData.setSchoolInfo();
        // The first pass, with null, checks the values untouched. Each later pass blanks one more
        // static field, and the blanks add up, so the last pass has all three fields empty.
        for (String emptied : new String[]{null, "appName", "schoolName", "visitorAppBy"}) {
            if (emptied != null) { // names left empty fall back to SchoolInfo's
                Field field = ServerData.class.getDeclaredField(emptied);
                field.setAccessible(true);
                field.set(null, "");
            }
            assertEquals("Hillcrest", serverData.getAppName());
            assertEquals("Hillcrest Visitor App", serverData.getSchoolName());
            assertEquals("Acme", serverData.getVisitorAppBy());
        }

        PreferenceService.getInstance().init(RuntimeEnvironment.getApplication());
        // Nothing is saved yet in the preferences, so the URL is expected to be null.
        assertNull(serverData.getServerUrl());
        // The no-argument save is expected to store the configured school's URL, and the
        // one-argument save replaces it.
        serverData.saveServerUrl();
        assertEquals("http://school-one.example", serverData.getServerUrl());
        serverData.saveServerUrl("http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", serverData.getServerUrl());
        assertEquals("1001", serverData.getGroupId(RuntimeEnvironment.getApplication()));
    }
}

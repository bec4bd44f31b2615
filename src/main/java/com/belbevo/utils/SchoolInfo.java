/*
 * Maps a numeric school code to a fixed server URL, school name, app name and attribution text.
 * getInstance lazily creates one shared instance, and getSchoolData builds a new SchoolData on
 * each call, filling its fields straight from a switch. A code with no matching case yields a
 * SchoolData whose four fields are all null.
 */
package com.belbevo.utils;

public class SchoolInfo {

    private static SchoolInfo schoolInfo = null;
    private SchoolInfo() {

    }

    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static SchoolInfo getInstance() {
        if (schoolInfo == null) {
            schoolInfo = new SchoolInfo();
        }
        return schoolInfo;
    }


    /**
     * SchoolData is an inner, non-static class, so each one needs an enclosing SchoolInfo. Its
     * fields are package-private, which lets getSchoolData assign them directly instead of through
     * the setters.
     */
    public class SchoolData {
        String serverUrl;
        String schoolName;
        String appName;
        String visitorAppBy;

        public String getServerUrl() {
            return serverUrl;
        }

        public void setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getVisitorAppBy() {
            return visitorAppBy;
        }

        public void setVisitorAppBy(String visitorAppBy) {
            this.visitorAppBy = visitorAppBy;
        }
    }


    /**
     * Each call returns a fresh object, so a caller changing it through the setters does not
     * affect later lookups. For example, getSchoolData(1001) returns the values of case 1001,
     * while getSchoolData(3) matches no case and returns all nulls.
     */
    public SchoolData getSchoolData(int schoolCode) {

        SchoolData data = new SchoolData();

        // Every case ends in break, so codes never fall through into each other's values, and the
        // order of the cases does not matter.
        switch (schoolCode) {
            case 1:
                data.serverUrl = "http://portal.example";
                data.appName = "Acme";
                data.appName = "Acme Visitor App";
                data.schoolName = "Acme Visitor App";
                data.visitorAppBy = "Acme";
                break;

            case 1001:
                data.serverUrl = "http://school-one.example";
                data.appName = "Hillcrest";
                data.schoolName = "Hillcrest Visitor App";
                data.visitorAppBy = "Acme";
                break;

            case 21:
                data.serverUrl = "http://school-three.example/";
                data.appName = "Riverside";
                data.schoolName = "Riverside Visitor App";
                data.visitorAppBy = "Acme";
                break;

            case 50:
                data.serverUrl = "http://school-four.example";
                data.appName = "Lakeview";
                data.schoolName = "Lakeview Visitor App";
                data.visitorAppBy = "Acme";
                break;

            case 2:
                data.serverUrl = "http://school-two.example/";
                data.appName = "Northfield";
                data.schoolName = "Northfield Visitor App";
                data.visitorAppBy = "Acme";
                break;

            case 1002:
                data.serverUrl = "http://school-five.example";
                data.appName = "Maple";
                data.schoolName = "Maple Visitor App";
                data.visitorAppBy = "Acme";
                break;

        }

        // There is no default branch, so callers must handle null fields for unknown codes.
        return data;
    }
}

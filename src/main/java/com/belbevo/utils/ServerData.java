package com.belbevo.utils;

import android.content.Context;

/**
 * Singelton Class for Creating Common server Data
 * to be used by whole project
 */
public class ServerData {

    private static ServerData serverData;
    public static final String ServerUrl = "ServerUrl";
    public static final String SchoolCodeOrGroupId = "SchoolCodeOrGroupId";
    public static boolean IS_URL_BASED_APP =true;
    //  if building product then make this true otherwise if for testing and development make false
    private static boolean IS_PRODUCTION_BUILD = true;
    private static int GROUP_ID_NO = 1001;

    private static String serverUrl;
    private static String schoolName;
    private static String appName;
    private static String visitorAppBy;

    public static ServerData getInstance(){
        if(serverData == null){
            serverData = new ServerData();
        }
        return serverData;
    }

    public void setSchoolInfo(){
        SchoolInfo.SchoolData schoolData = SchoolInfo.getInstance().getSchoolData(GROUP_ID_NO);
        serverUrl = schoolData.getServerUrl();
        schoolName = schoolData.getSchoolName();
        appName = schoolData.getAppName();
        visitorAppBy = schoolData.getVisitorAppBy();
    }

    /*
    * Get visitor app author's name if is set from another source
    * other wise get is from SchoolInfo
    * @return (visitor app author's name).
    * */
    public String getVisitorAppBy() {
        return visitorAppBy != null && visitorAppBy.length()!=0 ? visitorAppBy : SchoolInfo.getInstance().getSchoolData(GROUP_ID_NO).getVisitorAppBy();
    }

    /*
     * Get school name if is set from another source
     * other wise get is from SchoolInfo
     * @return (School Name).
     * */
    public String getSchoolName() {
        return schoolName != null && schoolName.length()!=0 ? schoolName: SchoolInfo.getInstance().getSchoolData(GROUP_ID_NO).getSchoolName();
    }

    /*
     * Stores the server url of the configured group from SchoolInfo in preferences
     * */
    public void saveServerUrl(){
        SchoolInfo.SchoolData schoolData = SchoolInfo.getInstance().getSchoolData(GROUP_ID_NO);
        PreferenceService.getInstance().setString(ServerUrl, schoolData.getServerUrl());
    }

    public void saveServerUrl(String url){
        PreferenceService.getInstance().setString(ServerUrl, url);
    }

    /*
     * Get app name if is set from another source
     * other wise get is from SchoolInfo
     * @return (App Name).
     * */
    public String getAppName() {
        return appName != null && appName.length()!=0 ? appName : SchoolInfo.getInstance().getSchoolData(GROUP_ID_NO).getAppName();
    }

    public String getServerUrl(){
        return PreferenceService.getInstance().getString(ServerUrl);
    }

    public static boolean isIsProductionBuild() {
        return IS_PRODUCTION_BUILD;
    }

    public static int getGroupIdNo() {
        return GROUP_ID_NO;
    }

    public String getGroupId(Context context){
        return InfoUtil.getGroupId(GROUP_ID_NO);
    }
}

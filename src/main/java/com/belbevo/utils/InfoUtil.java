package com.belbevo.utils;

public class InfoUtil {

    /*
     * @return the group id as the server expects it
     * */
    public static String getGroupId(int groupIdNo) {
        return String.valueOf(groupIdNo);
    }
}

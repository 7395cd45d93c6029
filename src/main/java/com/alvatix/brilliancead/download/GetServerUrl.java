/*
 * Static holder passing the update download URL between classes.
 */
package com.alvatix.brilliancead.download;

public class GetServerUrl {
    static String url = "";
    public static void setUrl(String u){
        url = u;
    }
    public static String getUrl(){
        return url;
    }
}

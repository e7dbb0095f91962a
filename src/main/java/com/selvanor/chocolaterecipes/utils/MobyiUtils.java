/*
 * Holds app constants (package name, store and ad-server addresses, ad unit ids) together with
 * network and screen-size checks. getInstance lazily creates one shared object, which is needed
 * for the instance members URLLOCAL and isTablet, while isNetworkConnection is static.
 */
package com.selvanor.chocolaterecipes.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MobyiUtils {
    public static final String PACKAGE_NAME = "com.selvanor.chocolaterecipes";
    public static final String TYPE = "android";
    public static String WEB_URL = "http://adserver.example/advt/json/advertiseAll?id=com.selvanor.chocolaterecipes&device=p";
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.selvanor.chocolaterecipes";

    public String URLLOCAL = "http://partner.example/apis/";
    public static MobyiUtils INSTANCE;
    // Ads
    public static String banner_ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String full_ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


    public static MobyiUtils getInstance() {
        // Created on the first call; INSTANCE is public and not final, so other code can replace
        // it.
        if (INSTANCE == null) {
            INSTANCE = new MobyiUtils();
        }
        return INSTANCE;
    }


    public static boolean isNetworkConnection(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is reported as
        // offline.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Returns true only when the network is both available and connected.
        if (ni != null && ni.isAvailable() && ni.isConnected()) {
            return true;
        }
        return false;
    }

    public boolean isTablet(Context context) {
        // Both large and xlarge screens count as tablets.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        // Masking isolates the size bits, so small and normal screens give false.
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }
}

// Stand-in for App Inventor's RetValManager: where errors for the blocks editor go; here, the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", error);
    }
}

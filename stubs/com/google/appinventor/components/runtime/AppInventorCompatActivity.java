// Stand-in for App Inventor's AppInventorCompatActivity: the activity under each screen.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;

/**
 * In classic mode, sets the light theme before creation.
 */
public class AppInventorCompatActivity extends Activity {
    private static boolean classicMode;

    /** Classic mode shows the screen in the device's own light theme. */
    public static void setClassicModeFromYail(boolean newClassicMode) {
        classicMode = newClassicMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (classicMode) {
            setTheme(android.R.style.Theme_DeviceDefault_Light);
        }
        super.onCreate(savedInstanceState);
    }
}

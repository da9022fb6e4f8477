package iptv.iron.com.ironiptv.widget;

import android.content.Context;

/**
 * The player's settings, kept for the application's context.
 */
public class Settings {

    private final Context mAppContext;

    public Settings(Context context) {
        mAppContext = context.getApplicationContext();
    }
}

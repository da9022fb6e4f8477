/*
 * Wraps one SharedPreferences file, named by Constants.PREFS_NAME and opened in private mode,
 * behind a lazily created singleton with typed getters and setters. getInstance stores the given
 * Context in a static field on every call, and each getter or setter reopens the file through that
 * Context, so getInstance must run before any other method. Setters write synchronously with
 * commit, so a value can be read back as soon as the call returns.
 */
package iptv.iron.com.ironiptv.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManger {
    private static PreferenceManger mInstancse;
    private static Context ctx;
    SharedPreferences sharedpreferences;

    public static PreferenceManger getInstance(Context ctx) {
        // Replaced on every call, even after the instance exists, so later reads and writes use
        // the most recently passed Context.
        PreferenceManger.ctx = ctx;
        if (mInstancse == null) {

            mInstancse = new PreferenceManger();
        }
        return mInstancse;
    }


    public String getStringPreference(String key) {
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key yields the empty string rather than null.
        return sharedpreferences.getString(key, "");

    }

    public void putStringPreference(String key, String val) {
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, val);
        editor.commit();
    }


    public long getLongPreference(String key) {
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as 0, as in the int getter, so a stored zero cannot be told apart
        // from an absent key.
        return sharedpreferences.getLong(key, 0L);

    }

    public void putLongPreference(String key, long val) {
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(key, val);
        editor.commit();
    }

    public int getIntPreference(String key) {
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getInt(key, 0);

    }

    public void putIntPreference(String key, int val) {
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    public boolean getBooleanPreference(String key) {
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(key, false);
    }

    public void putBooleanPreference(String key, boolean val) {
        sharedpreferences = ctx.getSharedPreferences(Constants.PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

}

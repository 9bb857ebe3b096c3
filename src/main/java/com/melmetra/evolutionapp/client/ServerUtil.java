/*
 * Reads and writes strings in one private SharedPreferences file for the chosen server URL and
 * environment. initiate must run first, since the static preference and editor fields stay null
 * until then.
 */
package com.melmetra.evolutionapp.client;

import android.content.Context;
import android.content.SharedPreferences;

public class ServerUtil {

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    public static final String URL_SHARED_PREF_NAME = "url_shared_pref";
    public static final String KEY_URL = "key_url";
    public static final String KEY_ENV = "key_env";

    public static void saveString(String key, String value){
        editor.putString(key, value);
        // commit writes the change synchronously before returning.
        editor.commit();
    }

    public static String getString(String key){
        if (key != null){
            // An absent key reads as an empty string, the same as a null key.
            return sharedPreferences.getString(key, "");
        }else{
            return "";
        }
    }

    public static void clear(){
        editor.clear();
        editor.commit();
    }

    public static void initiate(Context context){
        sharedPreferences = context.getSharedPreferences(URL_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.apply();
    }

}

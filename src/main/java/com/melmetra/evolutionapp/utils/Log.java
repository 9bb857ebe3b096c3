/*
 * Static wrappers over android.util.Log that tag messages "EVOLUTION", except the two-argument i,
 * which takes its tag as the second parameter.
 */
package com.melmetra.evolutionapp.utils;

public class Log {
	private static final String LOG_TAG = "EVOLUTION";

	private Log() {

	}

	public static void e(String message){
		android.util.Log.e(LOG_TAG, message);
	}
	
	public static void d(String message){
		android.util.Log.d(LOG_TAG, message);
	}

	public static void i(String message) {
		android.util.Log.i(LOG_TAG, message);
	}

	public static void i(String message, String tag) {
		android.util.Log.i(tag, message);
	}

	public static void logError(Exception ex) {

	}
}

package com.melmetra.evolutionapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.client.model.Association;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static wrapper over one SharedPreferences file. initiate must run first, since every method uses
 * the static fields it sets.
 */
public class PreferenceUtils {

	/**
	 * One editor is shared by all calls, and each save commits synchronously on the calling
	 * thread.
	 */
	private static SharedPreferences.Editor editor;
	private static SharedPreferences sharedPreferences;
	private static final String ARR_START = "[";
	private static final String ARR_END = "]";
	private static final String ARR_SEPARATOR = ",";

	// private constructor to avoid instances
	private PreferenceUtils() {

	}

	/**
	 * Save a string
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 */
	public static void saveString(String key, String value) {

		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Builds a JSON array from each element's Gson output; e.g. two items give "[{...},{...}]" and
	 * an empty list stores "[]".
	 */
	public static void saveAssociations(List<Association> list) {
		StringBuilder jsonList = new StringBuilder();

		jsonList.append(ARR_START);
		for (int i = 0; i < list.size(); i++) {
			Association jsonObj = list.get(i);
			jsonList.append(new Gson().toJson(jsonObj));
			if (i != list.size() - 1) {
				jsonList.append(ARR_SEPARATOR);
			}
		}
		jsonList.append(ARR_END);

		Log.e(jsonList.toString());
		editor.putString("ASSOCIATION_JSON", jsonList.toString());
		editor.commit();

	}

	public static List<Association> getAssociations() {
		List<Association> list = new ArrayList<Association>();
		String members = sharedPreferences.getString("ASSOCIATION_JSON",
				null);
		if (members != null) {
			Log.e(members);
			Association[] data = new Gson().fromJson(members, Association[].class);
			// Arrays.asList gives a fixed-size list, so callers cannot add or remove; with nothing
			// stored the result is an empty ArrayList.
			list = Arrays.asList(data);
		}
		return list;
	}

	public static void saveToken(String key, String code) {
		// The prefix is joined directly; e.g. code "abc" stores "Bearerabc".
		editor.putString(key, "Bearer" + code);
		editor.commit();
	}

	/**
	 * Save an int
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 */
	public static void saveInt(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Get an int
	 * 
	 * @param key
	 *            key
	 * @return int
	 */
	public static int getInt(String key) {
		return sharedPreferences.getInt(key, 0);
	}

	/**
	 * Save Boolean
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 */
	public static void saveBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Get boolean value
	 * 
	 * @param key
	 *            key
	 * @return boolean
	 */
	public static boolean getBoolean(String key) {
		return sharedPreferences.getBoolean(key, false);
	}

	/**
	 * Get String from preference
	 * 
	 * @param key
	 *            key
	 * @return String
	 */
	public static String getString(String key) {
		// A null key returns "" instead of throwing, and a missing key also gives "".
		if (key != null)
			return sharedPreferences.getString(key, "");
		else
			return "";
	}

	/**
	 * Check whether preference exist or not
	 * 
	 * @param key
	 *            key
	 * @return whether preference exist or not
	 */
	public static boolean isExist(String key) {
		return sharedPreferences.contains(key);
	}

	/**
	 * Remove preference
	 * 
	 * @param key
	 *            key
	 */
	public static void remove(String key) {
		editor.remove(key);
		editor.commit();
	}
	public static void removeAllPreferences() {
		// These two values survive the wipe by being read before clear and rewritten after; a
		// missing one comes back as "" rather than absent.
		String signUpToken = getString("sign-up-token");
		String appVersion = getString("outdated_version");
		editor.clear();
		editor.commit();
		saveString("sign-up-token", signUpToken);
		saveString("outdated_version", appVersion);
	}

	/**
	 * Initiate the preference
	 * 
	 * @param context
	 *            context
	 */
	public static void initiate(Context context) {
		sharedPreferences = context.getSharedPreferences(
				"evolution_shared_pref", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.apply();


	}
}

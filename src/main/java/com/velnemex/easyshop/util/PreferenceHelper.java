/*
 * Wraps the context's default SharedPreferences for boolean, string and int values, each written
 * synchronously with commit. Ordered string sets are flattened into one #-separated string and
 * split back on read; search history is stored this way under a fixed key. It also reads the app's
 * versionName.
 */
package com.velnemex.easyshop.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 *
 * sharedPreferences管理
 */
public class PreferenceHelper {

    private SharedPreferences prefs;
	/**
	 * Reassigned by every put call; carries no state between calls.
	 */
	private SharedPreferences.Editor editor;
    private Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}
	public void putBoolean(String key, boolean value) {
		editor = prefs.edit();
		editor.putBoolean(key, value);
		// commit blocks the calling thread until the value is written to storage.
		editor.commit();
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
	public void putString(String key, String value) {
		editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}
	public void putInt(String key, int value) {
		editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	
	/**
	 * 获取LinkedHashSet<String>
	 */
	public LinkedHashSet<String> getStringSet(String key) {  
		 LinkedHashSet<String> sets = new LinkedHashSet<String>();
		 String separator = "#";
		 String string = prefs.getString(key, "");
		 
		if (TextUtils.isNotEmpty(string)) {
			String[]split = string.split(separator);
			// split drops trailing empty strings, so a stored a#b# reads back as the set a, b in
			// stored order.
			sets = new LinkedHashSet<String>(Arrays.asList(split));
		}
		
		return sets;
	}
	
	/**
	 * 存储set
	 */

	public void putStringSet(String key, LinkedHashSet<String> sets) {
		editor = prefs.edit();
		editor.commit();
		String value = "";
		String separator = "#";
		if (sets != null) {
			if (sets.size() > 0) {
				Iterator<String> iterator = sets.iterator();
				while (iterator.hasNext()) {
					// Each entry is followed by #, so the set a, b becomes a#b#.
					value += iterator.next();
					value += separator;
				}
				editor.putString(key, value);
				editor.commit();
			}else {
				// An empty set stores an empty string; a null set leaves the stored value as it
				// was.
				editor.putString(key, "");
				editor.commit();
			}
		}
	}

	/**
	 * 搜索历史，按加入顺序（最早的在前）
	 */
	public LinkedHashSet<String> getSearchHistory() {
		return getStringSet("search_history");
	}

	public void saveSearchHistory(LinkedHashSet<String> history) {
		putStringSet("search_history", history);
	}

	/**
	 * The manifest's versionName.
	 */
	public String getVersionName() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package name yields an empty string instead of an exception.
			return "";
		}
	}

}

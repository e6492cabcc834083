/*
 * Static wrappers over private SharedPreferences files. Each call opens the named file and reads,
 * writes or removes one key. Writes use commit(), so the value is stored before the call returns.
 * Every per-key method ignores a null or empty key.
 */
package com.galrorio.gsmgateopener_rtu5025.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

/**
 * @ClassName: C_8030_Prefs 
 * @Description: 配置
 */
public class C_8030_Prefs {

	/**PREfERENCES配置文件名称*/
	public final static String PREF_FILE = "gsmsoscall_pref";
	/**主机号码配置文件名称*/
	public final static String PREF_HOSTNUM = "hostnum_pref";
	/**主机密码配置文件名称*/
	public final static String PREF_HOSTPWD = "hostpwd_pref";
	
	/**号码配置key*/
	public final static String KEY_NUM1 = "num1_";
	public final static String KEY_NUM2 = "num2_";
	/**密码配置key*/
	public final static String KEY_PWDNUM = "pwd_num";
	/**开锁密码key*/
	public final static String KEY_OPENPWD = "open_pwd";
	/**抄报选择key*/
	public final static String KEY_REPORT = "report_";
	public final static String KEY_WHITE = "white_";
	
	public static String getPreference(Context c, String prefFile, String key) {
		return getPreference(c, prefFile, key, "");
	}

	/**
	 * Returns -1 when the key is absent.
	 */
	public static long getPreferenceLong(Context c, String prefFile, String key) {
		return getPreferenceLong(c, prefFile, key, -1l);
	}

	public static String getPreference(Context c, String prefFile, String key, String defVal) {
		String value = "";
		// An empty key returns "" even when a different defVal was passed.
		if (TextUtils.isEmpty(key)) {
			return value;
		}
		SharedPreferences prefs = c.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
		value = prefs.getString(key, defVal);

		return value;
	}

	public static long getPreferenceLong(Context c, String prefFile, String key, long defVal) {
		long value = -1;
		// An empty key returns -1 regardless of defVal.
		if (TextUtils.isEmpty(key)) {
			return value;
		}
		SharedPreferences prefs = c.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
		value = prefs.getLong(key, defVal);

		return value;
	}

	public static void savePreference(Context c, String prefFile, String key, String value) {
		if (TextUtils.isEmpty(key)) {
			return;
		}
		SharedPreferences.Editor editor = c.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit();
		// commit() writes synchronously on the calling thread, and its boolean result is
		// discarded.
		editor.putString(key, value).commit();
	}

	public static void savePreference(Context c, String prefFile, String key, long value) {
		if (TextUtils.isEmpty(key)) {
			return;
		}
		SharedPreferences.Editor editor = c.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit();
		// A long stored here must be read back with getPreferenceLong; getPreference would read it
		// as a String.
		editor.putLong(key, value).commit();
	}

	public static void removePreference(Context c, String prefFile, String key) {
		if (TextUtils.isEmpty(key)) {
			return;
		}
		SharedPreferences.Editor editor = c.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit();
		editor.remove(key).commit();
	}

	public static Map<String, String> getAllPredata(Context c, String prefFile) {

		SharedPreferences prefs = c.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
		// Returns every entry in the file. Values saved through the long overload are still Long
		// objects, even though the map is typed as String.
		return (Map<String, String>) prefs.getAll();

	}

}

/*
 * Returns the device's API level by parsing the string Build.VERSION.SDK as an int.
 */
package com.galrorio.gsmgateopener_rtu5025.utils;

import android.os.Build;

/**
 * @ClassName: C_8020_PhoneInfoUtil 
 */
public class C_8020_PhoneInfoUtil {
	
	/**
	 * 获取Android API版本
	 */
	
	public static int getAndroidVersion(){
		
		return Integer.valueOf(Build.VERSION.SDK);
	}
	

}

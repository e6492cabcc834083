/*
 * Looks only at the language part of the default locale, so regional variants such as en-GB or
 * zh-TW map like their base language.
 */
package com.galrorio.gsmgateopener_rtu5025.utils;

import java.util.Locale;

/**
 * @ClassName: C_8010_LanguageUtil 
 */
public class C_8010_LanguageUtil {
	
	/**
	 * 1 for English, 2 for Chinese, 0 otherwise
	 */
	public static int getLanguage(){
		
		int nLanguage = 0;
		String sysLanguage = Locale.getDefault().getLanguage();
		if (sysLanguage.equals("en")) {
			nLanguage = 1;
		} else if (sysLanguage.equals("zh")) {
			nLanguage = 2;
		}
		return nLanguage;
	}

}

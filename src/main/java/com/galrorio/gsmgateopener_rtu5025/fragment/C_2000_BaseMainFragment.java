package com.galrorio.gsmgateopener_rtu5025.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

import com.galrorio.gsmgateopener_rtu5025.utils.C_8030_Prefs;

/**
 * @ClassName: C_2000_BaseMainFragment
 * @Description: a function screen: the host that it sends its command to
 */
public class C_2000_BaseMainFragment extends Fragment {
	/** Argument that carries the host name. */
	public final static String ARG_HOSTNAME = "hostname";
	/** The device's factory password, used until another is saved. */
	public final static String DEFAULT_PWD = "1234";

	protected Context mContext;
	protected String mHostName;
	protected String mPhoneNum;
	protected String mHostPwd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity().getApplicationContext();
		mHostName = getArguments().getString(ARG_HOSTNAME);
		mPhoneNum = C_8030_Prefs.getPreference(mContext, C_8030_Prefs.PREF_HOSTNUM, mHostName);
		mHostPwd = C_8030_Prefs.getPreference(mContext, C_8030_Prefs.PREF_HOSTPWD, mHostName, DEFAULT_PWD);
	}
}

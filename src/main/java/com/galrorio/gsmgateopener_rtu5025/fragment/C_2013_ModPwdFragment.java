/*
 * Changes the unit's password by SMS and stores the new one locally. initSet prefills the field
 * with the password saved for the inherited host name. The button then sends the change command
 * and saves the entered text under that same name, so reopening the screen shows it. The clear
 * icon only empties the field.
 */
package com.galrorio.gsmgateopener_rtu5025.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.galrorio.gsmgateopener_rtu5025.C_1002_BaseActivity;
import com.galrorio.gsmgateopener_rtu5025.R;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8030_Prefs;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;

public class C_2013_ModPwdFragment extends C_2000_BaseMainFragment {
	private EditText mPwdEt;
	private ImageView mPwdClearIv;
	private Button mPwdBtn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2013_modpwdfragment, null);
		mPwdEt = view.findViewById(R.id.pwd_et);
		mPwdClearIv = view.findViewById(R.id.pwdclear_iv);
		mPwdBtn = view.findViewById(R.id.pwd_btn);
		initSet();
		return view;
	}

	private void initSet() {

		// Passwords are kept in the PREF_HOSTPWD file keyed by host name, so each host keeps its
		// own value.
		String pwdStr = C_8030_Prefs.getPreference(mContext, C_8030_Prefs.PREF_HOSTPWD,
				mHostName);
		mPwdEt.setText(pwdStr);

		mPwdBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whitespace-only input is rejected with a toast before anything is sent or saved.
				if (mPwdEt.getText().toString().trim().equals("")) {
					Toast.makeText(mContext,
							mContext.getString(R.string.error_no_data), Toast.LENGTH_SHORT)
							.show();
				} else {
					((C_1002_BaseActivity) getActivity()).waitDialogShow();
					// The command is the current password prefix, then "P", then the new password
					// with no trailing '#'. A new password of 1234 gives the prefix followed by
					// "P1234".
					String sendStr = mHostPwd + "P"
							+ mPwdEt.getText().toString().trim();
					C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr,
							null, null);
					// The stored value is the trimmed text, the same text that was sent.
					C_8030_Prefs.savePreference(mContext, C_8030_Prefs.PREF_HOSTPWD,
							mHostName, mPwdEt.getText().toString().trim());
					new Handler().postDelayed(new Runnable() {
						public void run() {
							if (getActivity() != null)
								((C_1002_BaseActivity) getActivity())
										.clearDialog();
						}
					}, 500);
				}
			}
		});
		
		
		mPwdClearIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPwdEt.setText("");
			}
		});
		
	}
}

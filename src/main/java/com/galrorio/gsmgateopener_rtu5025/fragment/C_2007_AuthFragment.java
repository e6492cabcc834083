/*
 * Offers two tappable texts, each of which sends an SMS to the stored phone number: the inherited
 * host password followed by ALL# for one, or by AUT# for the other. Each tap shows the wait
 * dialog, sends the message, and clears the dialog 500 ms later if the fragment is still attached.
 */
package com.galrorio.gsmgateopener_rtu5025.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrorio.gsmgateopener_rtu5025.C_1002_BaseActivity;
import com.galrorio.gsmgateopener_rtu5025.R;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;

/**
 * 发送 "ALL#" 或 "AUT#" 命令短信
 */
public class C_2007_AuthFragment extends C_2000_BaseMainFragment{
	private TextView mAllTv,mOnlyTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout=inflater.inflate(R.layout.c_2007_authfragment,null);
		mAllTv=layout.findViewById(R.id.authall_tv);
		mOnlyTv=layout.findViewById(R.id.authonly_tv);
		initSet();
		return layout;
	}

	private void initSet() {
		mAllTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				// No input is read here, so each tap sends the same fixed text after the password.
				String sendStr = new StringBuilder(mHostPwd)
						.append("ALL#")
						.toString();

				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);

				// The null check skips closing the dialog if the fragment has left its activity
				// within the 500 ms.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity)getActivity()).clearDialog();
					}
				}, 500);
			}
		});

		mOnlyTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				// Differs from the other handler only in the command text.
				String sendStr = new StringBuilder(mHostPwd)
						.append("AUT#")
						.toString();

				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity)getActivity()).clearDialog();
					}
				}, 500);
			}
		});
	}
}

/*
 * Sends three kinds of settings to the unit by SMS: two free-text messages and an input mode
 * chosen by a toggle. onCreate sets the window's keyboard mode, onCreateView binds the views and
 * initSet wires the listeners. Each send button checks its text field if it has one and shows the
 * host activity's wait dialog. It then sends a command built from the inherited password prefix to
 * the inherited phone number and clears the dialog 500 ms later. The toggle text view and the
 * input send button share the isAlwaysOpen flag, and the clear icons empty their text fields.
 */
package com.galrorio.gsmgateopener_rtu5025.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galrorio.gsmgateopener_rtu5025.C_1002_BaseActivity;
import com.galrorio.gsmgateopener_rtu5025.R;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;

public class C_2012_InputTypeFragment extends C_2000_BaseMainFragment {
	private Button mSmsBtn1, mSmsBtn2, mInputBtn1;
	private EditText mSmsEt1, mSmsEt2;
	private TextView mInputTv1;
	private ImageView mSmsIv1, mSmsIv2;
	/**
	 * Holds the selected input mode. True matches the open-always label that initSet puts on the
	 * toggle, and the input send button reads the flag at click time.
	 */
	private boolean isAlwaysOpen = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Pan mode shifts the window so the focused text field stays visible above the soft
		// keyboard instead of resizing the layout. The mode is set on the host activity's window,
		// so it applies to that whole window.
		getActivity()
				.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2012_inputtypefragment, null);
		mSmsBtn1 = view.findViewById(R.id.sms1_btn);
		mSmsBtn2 = view.findViewById(R.id.sms2_btn);
		mInputBtn1 = view.findViewById(R.id.input1_btn);
		mSmsEt1 = view.findViewById(R.id.sms1_et);
		mSmsEt2 = view.findViewById(R.id.sms2_et);
		mInputTv1 = view.findViewById(R.id.input1_tv);
		mSmsIv1 = view.findViewById(R.id.sms1clear_iv);
		mSmsIv2 = view.findViewById(R.id.sms2clear_iv);
		initSet();
		return view;
	}

	private void initSet() {
		// The label starts at open-always to agree with the flag's initial value.
		mInputTv1.setText(getString(R.string.openalways));
		mSmsBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Input made only of whitespace counts as empty after trim, so it shows the
				// no-data toast and sends nothing.
				if (mSmsEt1.getText().toString().trim().equals("")) {
					Toast.makeText(getActivity(),
							getString(R.string.error_no_data), Toast.LENGTH_SHORT)
							.show();
				} else {
					((C_1002_BaseActivity) getActivity()).waitDialogShow();
					// The trimmed text is wrapped as "M1#" + text + "#", so entering "Gate open"
					// sends the password followed by "M1#Gate open#".
					String sendStr = mHostPwd + "M1#"
							+ mSmsEt1.getText().toString().trim() + "#";
					C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr,
							null, null);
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

		mSmsBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSmsEt2.getText().toString().trim().equals("")) {
					Toast.makeText(getActivity(),
							getString(R.string.error_no_data), Toast.LENGTH_SHORT)
							.show();
				} else {
					((C_1002_BaseActivity) getActivity()).waitDialogShow();
					// Follows the same flow as the first message, tagged "M2#" and reading the
					// second field.
					String sendStr = mHostPwd + "M2#"
							+ mSmsEt2.getText().toString().trim() + "#";
					C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr,
							null, null);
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

		mInputTv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the flag and swaps the label and background together, so the
				// toggle names the mode that the next send will use.
				if (isAlwaysOpen) {
					isAlwaysOpen = false;
					mInputTv1.setText(getString(R.string.closealways));
					mInputTv1.setBackgroundResource(R.drawable.btnbg1);
				} else {
					isAlwaysOpen = true;
					mInputTv1.setText(getString(R.string.openalways));
					mInputTv1.setBackgroundResource(R.drawable.btnbg);
				}
			}
		});

		mInputBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Defaults to the "DIN2NO#" command and switches to "DIN2NC#" when the toggle
				// shows close-always.
				String sendStr = mHostPwd + "DIN2NO#";
				if (!isAlwaysOpen) {
					sendStr = mHostPwd + "DIN2NC#";
				}
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null,
						null);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});

		// The clear icons only empty their field; nothing is sent.
		mSmsIv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSmsEt1.setText("");
			}
		});

		mSmsIv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSmsEt2.setText("");
			}
		});

	}
}

/*
 * Sends an SMS command for a number from 1 to 999, picked on a wheel or typed into a field.
 * initSet binds a numeric wheel and mirrors every wheel change into the field. It also wires the
 * button that pads the field's text to three digits and sends it with the inherited password
 * prefix to the inherited phone number. The host activity's wait dialog covers the send and is
 * cleared 500 ms later.
 */
package com.galrorio.gsmgateopener_rtu5025.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galrorio.gsmgateopener_rtu5025.C_1002_BaseActivity;
import com.galrorio.gsmgateopener_rtu5025.R;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmgateopener_rtu5025.widget.OnWheelChangedListener;
import com.galrorio.gsmgateopener_rtu5025.widget.WheelView;
import com.galrorio.gsmgateopener_rtu5025.widget.adapter.NumericWheelAdapter;

public class C_2015_searchAuthNumFragment extends C_2000_BaseMainFragment {
	private Button mNumBtn;
	private EditText mNum1Et;
	private WheelView num1Wheel;
	/**
	 * These are the wheel's range limits; adding MINVALUE to an index gives the number written
	 * into the field.
	 */
	private final int MINVALUE = 1;
	private final int MAXVALUE = 999;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2015_searchauthnumfragment, null);
		num1Wheel = view.findViewById(R.id.num1);
		mNum1Et = view.findViewById(R.id.num1_et);
		mNumBtn = view.findViewById(R.id.num_btn);
		initSet();
		return view;
	}
	
	private void initSet(){

		NumericWheelAdapter numericAdapter = new NumericWheelAdapter(
				mContext, MINVALUE, MAXVALUE);
		num1Wheel.setViewAdapter(numericAdapter);
		// Starts at index 99, which the listener would write as 100.
		num1Wheel.setCurrentItem(99);
		
		num1Wheel.addChangingListener(new OnWheelChangedListener() {

			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reading getCurrentItem gives the current index rather than using newValue, so
				// index 41 writes "42".
				mNum1Et.setText(String.valueOf(num1Wheel.getCurrentItem() + MINVALUE));
			}
		});
		
		mNumBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String num1Str = mNum1Et.getText().toString().trim();
				// Apart from this empty check, hand-typed text is accepted as it stands.
				if (num1Str.equals("")) {
					Toast.makeText(getActivity(),
							getString(R.string.error_no_data), Toast.LENGTH_SHORT)
							.show();
				} else {
					((C_1002_BaseActivity) getActivity()).waitDialogShow();
					// Only text of one or two characters is padded: "3" becomes "003" and "42"
					// becomes "042", while "999" or longer text passes unchanged.
					if (num1Str.length() == 1) {
						num1Str = "00" + num1Str;
					} else if (num1Str.length() == 2) {
						num1Str = "0" + num1Str;
					}
					// Number 42 yields the password followed by "A042#", ending with one '#' where
					// C_2014_DelNumFragment ends with two.
					String sendStr = mHostPwd + "A" + num1Str + "#";
					C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null,
							null);
					// The null check stops the delayed clear from calling clearDialog on a null
					// activity once the fragment has been detached.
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
		
	}
}

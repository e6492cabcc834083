/*
 * Lets the user pick two numbers on wheels or type them into text fields, then sends them by SMS
 * to the stored phone number. The message is the inherited host password followed by AL, the first
 * number, #, the second number and #, with each number zero-padded to three digits. onCreate
 * stores the application context, which onCreateView's initSet then needs for the adapters and
 * preferences. Each wheel's change listener copies its value into its text field, and the button
 * reads only the text fields. The last sent numbers are saved in shared preferences and position
 * the wheels the next time the view is built.
 */
package com.galrorio.gsmgateopener_rtu5025.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.galrorio.gsmgateopener_rtu5025.utils.C_8030_Prefs;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmgateopener_rtu5025.widget.OnWheelChangedListener;
import com.galrorio.gsmgateopener_rtu5025.widget.WheelView;
import com.galrorio.gsmgateopener_rtu5025.widget.adapter.NumericWheelAdapter;

/**
 * 选择两个数值，以 "AL" 命令短信发送
 */
public class C_2005_NumFragment extends C_2000_BaseMainFragment{
	/**
	 * Wheel index maps to value as index + minimum. The left wheel spans 1 to 998 and the right
	 * spans 2 to 999.
	 */
	private final int MINVALUE_LEFT=1;
	private final int MAXVALUE_LEFT=998;
	private final int MINVALUE_RIGHT=2;
	private final int MAXVALUE_RIGHT=999;
	private EditText mNum1Et,mNum2Et;
	private WheelView num1Wheel,num2Wheel;
	private Button mNumBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in the inherited mContext before onCreateView runs, because initSet builds the
		// adapters and reads preferences through it.
		mContext=this.getActivity().getApplicationContext();
		((C_1002_BaseActivity)getActivity()).setBackFlag(5);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout=inflater.inflate(R.layout.c_2005_numfragment, null);
		num1Wheel=layout.findViewById(R.id.num1);
		num2Wheel=layout.findViewById(R.id.num2);
		mNum1Et=layout.findViewById(R.id.num1_et);
		mNum2Et=layout.findViewById(R.id.num2_et);
		mNumBtn=layout.findViewById(R.id.num_btn);
		initSet();
		return layout;
	}
	private void initSet() {
		// Each adapter has its own range, so the same index means different values: index 9 is 10
		// on the left wheel and 11 on the right.
		NumericWheelAdapter numericLeftAdapter=new NumericWheelAdapter(mContext, MINVALUE_LEFT, MAXVALUE_LEFT);
		NumericWheelAdapter numericRightAdapter=new NumericWheelAdapter(mContext, MINVALUE_RIGHT, MAXVALUE_RIGHT);
		num1Wheel.setViewAdapter(numericLeftAdapter);
		num2Wheel.setViewAdapter(numericRightAdapter);

		// Values are saved as the decimal strings that were sent. An empty string means nothing
		// has been saved yet.
		SharedPreferences pref=mContext.getSharedPreferences(C_8030_Prefs.PREF_FILE,Context.MODE_PRIVATE);
		String num1Str=pref.getString(C_8030_Prefs.KEY_NUM1, "");
		String num2Str=pref.getString(C_8030_Prefs.KEY_NUM2, "");
		if(num1Str.equals("")){
			// The default left selection is index 9, which the left minimum of 1 turns into the 10
			// shown in the field.
			num1Wheel.setCurrentItem(9);
			mNum1Et.setText(String.valueOf(10));
		}else{
			// Turns the saved value back into an index, for example 250 becomes index 249 on the
			// left wheel.
			num1Wheel.setCurrentItem(Integer.valueOf(num1Str)-MINVALUE_LEFT);
			mNum1Et.setText(num1Str);
		}

		if(num2Str.equals("")){
			// The default right selection is index 98, which the right minimum of 2 turns into
			// 100.
			num2Wheel.setCurrentItem(98);
			mNum2Et.setText(String.valueOf(100));
		}else{
			num2Wheel.setCurrentItem(Integer.valueOf(num2Str)-MINVALUE_RIGHT);
			mNum2Et.setText(num2Str);
		}

		// Only the wheel writes to the field; typing in the field does not move the wheel.
		num1Wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mNum1Et.setText(String.valueOf(num1Wheel.getCurrentItem()+MINVALUE_LEFT));
			}
		});

		num2Wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mNum2Et.setText(String.valueOf(num2Wheel.getCurrentItem()+MINVALUE_RIGHT));
			}
		});

		mNumBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The numbers sent come from the text fields, and the same numbers are saved below.
				String num1Str = mNum1Et.getText().toString().trim();
				if(num1Str.equals("")){
					Toast.makeText(getActivity(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
				}else{
					// 补足三位
					if(num1Str.length()==1){
						// For example 7 becomes 007 and 45 becomes 045; text of three or more
						// characters is left as it is.
						num1Str = new StringBuffer().append("00").append(num1Str).toString();
					}else if(num1Str.length()==2){
						num1Str = new StringBuffer().append("0").append(num1Str).toString();
					}
					String num2Str = mNum2Et.getText().toString().trim();
					if(num2Str.equals("")){
						Toast.makeText(getActivity(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
					}else{
						if (num2Str.length() == 1) {
							num2Str = new StringBuffer().append("00").append(num2Str).toString();
						} else if (num2Str.length() == 2) {
							num2Str = new StringBuffer().append("0").append(num2Str).toString();
						}

						((C_1002_BaseActivity) getActivity()).waitDialogShow();
						// With left 10 and right 100, the text after the password is AL010#100#.
						String sendStr = new StringBuilder(mHostPwd)
								.append("AL").append(num1Str).append("#").append(num2Str)
								.append("#").toString();

						C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);

						SharedPreferences pref = mContext.getSharedPreferences(C_8030_Prefs.PREF_FILE, Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = pref.edit();
						// The unpadded, trimmed text is what gets saved, so the restore path in
						// initSet parses it back into a wheel index.
						editor.putString(C_8030_Prefs.KEY_NUM1, mNum1Et.getText().toString().trim());
						editor.putString(C_8030_Prefs.KEY_NUM2, mNum2Et.getText().toString().trim());
						editor.commit();

						// The wait dialog is cleared after 500 ms without waiting for any delivery
						// result, and the null check skips this if the fragment is no longer
						// attached to an activity.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (getActivity() != null)
									((C_1002_BaseActivity) getActivity()).clearDialog();
							}
						}, 500);
					}
				}
			}
		});
	}


}

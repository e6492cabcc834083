/*
 * Lets the user pick a replay value on a wheel and sends it to the unit by SMS. onCreateView
 * inflates the layout, binds the wheel and OK button, then initSet fills the wheel and wires the
 * button. A click turns the selected wheel index into a three-digit code and shows the host
 * activity's wait dialog. It then sends the code to the inherited phone number behind the
 * inherited password prefix and clears the dialog 500 ms later.
 */
package com.galrorio.gsmgateopener_rtu5025.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galrorio.gsmgateopener_rtu5025.C_1002_BaseActivity;
import com.galrorio.gsmgateopener_rtu5025.R;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmgateopener_rtu5025.widget.WheelView;
import com.galrorio.gsmgateopener_rtu5025.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class C_2010_ReplayTimeFragment extends C_2000_BaseMainFragment {
	private Button mOkBtn;
	private WheelView replayWheel;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2010_replaytimefragment, null);
		replayWheel = view.findViewById(R.id.replay);
		mOkBtn = view.findViewById(R.id.ok_btn);
		initSet();
		return view;
	}
	
	private void initSet(){
		ArrayList<String> dataList = new ArrayList<String>();
		dataList.add("0.5");
		dataList.add(getString(R.string.always));
		// Indices 2 to 999 hold "1" to "998", so the list ends with exactly 1000 entries and fills
		// the presized array.
		for(int i = 1; i < 999; i++){
			dataList.add(String.valueOf(i));
		}
		String[] replayValues = dataList.toArray(new String[1000]);
		ArrayWheelAdapter<String> replayAdapter = new ArrayWheelAdapter<String>(mContext, replayValues);
		replayWheel.setViewAdapter(replayAdapter);
		
		mOkBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int curIndex = replayWheel.getCurrentItem();
				// Subtracting one maps each wheel index from 2 on to its label. Index 2 gives "1",
				// padded below to "001", and index 999 gives "998".
				String curNum = String.valueOf(replayWheel.getCurrentItem() - 1);
				if(curNum.length() == 1){
					curNum  = "00" + curNum;
				}else if(curNum.length() == 2){
					curNum = "0" + curNum;
				}
				// These overrides must run after padding, because index 0 would otherwise yield
				// "-1" padded to "0-1". Index 0 ("0.5") sends "000" and index 1 (always) sends
				// "999".
				if(curIndex == 0){
					curNum = "000";
				}else if(curIndex == 1){
					curNum = "999";
				}
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				// For index 6 this builds the password followed by "GOT005#".
				String sendStr = mHostPwd + "GOT" + curNum + "#";
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				// The dialog is cleared through a delayed post to a handler created on the click
				// thread. The null check skips the clear if the fragment has been detached in the
				// meantime.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity)getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		
		
	}
}

package com.galrorio.gsmgateopener_rtu5025.utils;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

/**
 * @ClassName: C_8050_CallSmsUtil 
 * @Description: 短信和电话功能 
 */
public class C_8050_CallSmsUtil {
	
	/**
	 * 打电话
	 * @Title: sendCall 
	 * @param context
	 * @param strInput 
	 */
	public static void sendCall(Context context,String strInput){
		// Only ActivityNotFoundException is swallowed; any other exception reaches the caller.
		try{
			Uri localUri = Uri.parse("tel:" + strInput);
			Intent call = new Intent(Intent.ACTION_CALL,localUri);
			// NEW_TASK is required when the context is not an Activity, or startActivity throws.
			call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(call);
		}catch(ActivityNotFoundException e){
			
		}
	}
	
	/**
	 * 发送短信
	 * @Title: sendMessage 
	 * @param destinationAddress
	 * @param scAddress
	 * @param text
	 * @param sentIntent
	 * @param deliveryIntent 
	 */
	public static void sendMessage(String destinationAddress, String scAddress, String text,
			                       PendingIntent sentIntent, PendingIntent deliveryIntent){
		try{
			SmsManager smsManager = SmsManager.getDefault();
			// Any failure is only logged, so the caller never learns whether the send failed.
			smsManager.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}

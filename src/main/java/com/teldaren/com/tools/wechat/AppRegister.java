/*
 * Receives a broadcast and, for any intent, makes sure the shared WeChat API in AuthWX is created
 * and registered.
 */
package com.teldaren.com.tools.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Function: api 注册 广播
 */
public class AppRegister extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		AuthWX.getInstance().init(context);
	}

}

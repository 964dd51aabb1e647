/*
 * Handles every broadcast it receives without reading the intent: it logs a usage event through
 * LogAppUsage, then calls SetAlarm on a new Alarm.
 */
package com.Fenvario.silenceinmasjid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogAppUsage.LogMyAppUsage(context, context.getPackageName(),
				"CalledOnUpgrade", "ResettingAlarm");
		Alarm alarm = new Alarm();
		alarm.SetAlarm(context);
	}

}

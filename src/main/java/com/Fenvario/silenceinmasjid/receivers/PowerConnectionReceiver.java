/*
 * Re-arms the app's alarm whenever this broadcast arrives, then logs the event. The intent's
 * contents are never read, so every broadcast routed here has the same effect.
 */
package com.Fenvario.silenceinmasjid.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Fenvario.silenceinmasjid.Alarm;
import com.Fenvario.silenceinmasjid.LogAppUsage;

//Broadcast to reset alarm on battery charging
public class PowerConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //Set the alarm here.
        Alarm alarm = new Alarm();
        alarm.SetAlarm(context);
        LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "BatteryCharge", "SettingAlarmOnBatteryCharge");
    }
}

package com.Fenvario.silenceinmasjid.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Fenvario.silenceinmasjid.Alarm;
import com.Fenvario.silenceinmasjid.LogAppUsage;

//Receiver to Reset alarm when time zone changes
public class TimeZoneChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        //Set the alarm here.
        Alarm alarm = new Alarm();
        // Alarm times depend on local clock time, so a zone change requires setting them again.
        alarm.SetAlarm(context);
        LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "TimeZoneChange", "TimeZoneChange");
    }
}

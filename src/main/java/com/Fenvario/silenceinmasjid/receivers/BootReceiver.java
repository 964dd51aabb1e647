package com.Fenvario.silenceinmasjid.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Fenvario.silenceinmasjid.Alarm;
import com.Fenvario.silenceinmasjid.LogAppUsage;

//Receiver to reset the alarm when device boot completes
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //Set the alarm here.
        Alarm alarm = new Alarm();
        // Scheduled alarms are cleared on reboot, so they are set again here from the stored
        // preferences.
        alarm.SetAlarm(context);
        // Logged after the alarm is set, so a failure in SetAlarm skips the log.
        LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "BootReceiver", "BootReceiver");
    }
}

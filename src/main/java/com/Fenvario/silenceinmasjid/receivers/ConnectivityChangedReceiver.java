package com.Fenvario.silenceinmasjid.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Fenvario.silenceinmasjid.Alarm;
import com.Fenvario.silenceinmasjid.LogAppUsage;

//Broadcast to reset the alarm when network connectivity changes
public class ConnectivityChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        //Set the alarm here.
        Alarm alarm = new Alarm();
        // Network changes can arrive many times, so SetAlarm is called repeatedly and must
        // tolerate being set again.
        alarm.SetAlarm(context);
        LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "ConnectivityChange", "ConnectivityChange");
    }
}

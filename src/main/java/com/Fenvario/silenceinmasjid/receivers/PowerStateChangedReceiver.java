package com.Fenvario.silenceinmasjid.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Fenvario.silenceinmasjid.Alarm;
import com.Fenvario.silenceinmasjid.LogAppUsage;

//Broadcast to reset alarm on power state change, this can be on battery change or on power gets connected disconnected
public class PowerStateChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //Set the alarm here.
        Alarm alarm = new Alarm();
        // Handles both battery and plug changes, so this can run often; each run rebuilds the
        // alarm from scratch.
        alarm.SetAlarm(context);
        LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "PowerStateChange", "PowerStateChange");
    }

}

package com.Fenvario.silenceinmasjid;

import android.util.Log;

/**
 * The app's debug log, written to Android's log.
 */
public class MyLog {
    /**
     * When true, Alarm.SetAlarm sets the Off and On alarms 30 and 60 seconds from now.
     */
    public static boolean testAlarm = false;

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}

package com.Fenvario.silenceinmasjid;

import android.content.Context;

/**
 * Records the app's usage events in its own log.
 */
public class LogAppUsage {
    public static void LogMyAppUsage(Context context, String packageName, String event, String detail) {
        MyLog.d("AppUsage", packageName + " " + event + ": " + detail);
    }

    /**
     * Same as LogMyAppUsage, but never throws.
     */
    public static void LogMyAppUsageSafe(Context context, String packageName, String event, String detail) {
        try {
            LogMyAppUsage(context, packageName, event, detail);
        } catch (Exception e) {
        }
    }
}

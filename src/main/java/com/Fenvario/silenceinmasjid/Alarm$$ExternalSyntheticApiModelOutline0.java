package com.Fenvario.silenceinmasjid;

import android.app.NotificationChannel;

public final /* synthetic */ class Alarm$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void init() {
    }

    /**
     * This constructs a NotificationChannel, a class that exists only on API 26 and later, so call
     * it only there.
     */
    public static /* synthetic */ NotificationChannel newNotificationChannel(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }
}

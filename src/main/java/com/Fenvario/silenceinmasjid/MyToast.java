package com.Fenvario.silenceinmasjid;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class MyToast {
    /**
     * Shows a long toast in the middle of the screen.
     */
    public static void ShowCenteredMiddleLong(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

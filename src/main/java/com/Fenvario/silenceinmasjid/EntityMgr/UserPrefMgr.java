/*
 * Reads the user's prayer preferences from DBHelper. On first use it builds a default record,
 * stores it and returns it. SaveUserPref only updates; getUserPref is the only method here that
 * inserts a row or logs a new install.
 */
package com.Fenvario.silenceinmasjid.EntityMgr;

import android.content.Context;

import com.Fenvario.silenceinmasjid.DBHelper;
import com.Fenvario.silenceinmasjid.Entity.UserPref;
import com.Fenvario.silenceinmasjid.LogAppUsage;

public class UserPrefMgr {
    public static UserPref getUserPref(Context context)
    {
        DBHelper db = new DBHelper(context);
        UserPref userPref = db.GetUserPreference();
        // A null result means no preference is stored yet, and everything in this block runs only
        // in that case.
        if (userPref == null) {
            userPref = new UserPref();
            // The -1 id exists only on this in-memory object; the row is read back after the
            // insert, so callers get what was stored.
            userPref.setId(-1);
            userPref.setCalc_method(0);
            userPref.setJurisdictionId(0);
            userPref.setLat(-1.0);
            userPref.setLng(-1.0);
            // Each prayer gets mode 1, an empty value, and its own after and duration numbers, for
            // example Fajr 15 and 30, Jumma 0 and 60.
            userPref.setFajrMode(1);
            userPref.setFajrValue("");
            userPref.setFajrAfter(15);
            userPref.setFajrDuration(30);
            userPref.setZuhrMode(1);
            userPref.setZuhrValue("");
            userPref.setZuhrAfter(10);
            userPref.setZuhrDuration(40);
            userPref.setAsrMode(1);
            userPref.setAsrValue("");
            userPref.setAsrAfter(10);
            userPref.setAsrDuration(30);
            userPref.setMagribMode(1);
            userPref.setMagribValue("");
            userPref.setMagribAFter(5);
            userPref.setMagribDuration(30);
            userPref.setIshaMode(1);
            userPref.setIshaValue("");
            userPref.setIshaAfter(10);
            userPref.setIshaDuration(40);
            userPref.setjummaMode(1);
            userPref.setjummaValue("");
            userPref.setjummaAfter(0);
            userPref.setjummaDuration(60);
            db.InsertUserPref(userPref);
            userPref = db.GetUserPreference();
            // Runs only on this first-creation path, after the defaults are saved.
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "NewInstall", "Nothing");
        }
        return userPref;
    }

    public static int SaveUserPref(Context context, UserPref up)
    {
        DBHelper db = new DBHelper(context);
        return db.UpdateUserPref(up);
    }
}

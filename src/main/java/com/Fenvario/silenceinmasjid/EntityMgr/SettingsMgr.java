/*
 * Loads and saves the settings record through DBHelper, inserting a default SettingsEntity the
 * first time none is found.
 */
package com.Fenvario.silenceinmasjid.EntityMgr;

import android.content.Context;

import com.Fenvario.silenceinmasjid.DBHelper;
import com.Fenvario.silenceinmasjid.Entity.SettingsEntity;

public class SettingsMgr {

    public static SettingsEntity getSettings(Context context)
    {
        DBHelper db = new DBHelper(context);
        SettingsEntity settingsEntity = db.GetSettings();
        // When GetSettings returns null, a default entity is inserted and then read back, so
        // callers get the stored row.
        if (settingsEntity == null) {
            db.InsertSettings(new SettingsEntity());
            settingsEntity = db.GetSettings();
        }
        return settingsEntity;
    }

    /**
     * Returns UpdateSettings' int result unchanged; unlike getSettings, it never inserts a row.
     */
    public static int SaveSettings(Context context, SettingsEntity st)
    {
        DBHelper db = new DBHelper(context);
        return db.UpdateSettings(st);
    }
}

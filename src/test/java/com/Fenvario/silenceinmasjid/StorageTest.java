/*
 * Covers the app's persistent state: the preference and settings rows in the SQLite database, the
 * upgrade of an older database schema, and boolean flags read and written through SettingsEntity.
 * Each test goes through DBHelper, UserPrefMgr and SettingsMgr, and checks values read back after
 * a save, a clear or an upgrade.
 */
package com.Fenvario.silenceinmasjid;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.Fenvario.silenceinmasjid.Entity.SettingsEntity;
import com.Fenvario.silenceinmasjid.Entity.UserPref;
import com.Fenvario.silenceinmasjid.EntityMgr.SettingsMgr;
import com.Fenvario.silenceinmasjid.EntityMgr.UserPrefMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesAndSettingsAreStoredInOneRowEach() {
        DBHelper db = new DBHelper(context);
        // A fresh database has no preference row, and the text dump starts with an error message
        // because no settings row exists.
        assertFalse(db.IsSalahPreferenceSaved());
        assertTrue(db.GetDBText().startsWith("Exception while getting settings"));

        // Reading the preference creates its row, with a latitude of -1 and the default after and
        // duration values.
        UserPref pref = UserPrefMgr.getUserPref(context);
        assertTrue(db.IsSalahPreferenceSaved());
        assertNotEquals(-1, pref.getId());
        assertEquals(-1.0, pref.getLat(), 0);
        assertEquals(15, pref.getFajrAfter());
        assertEquals(60, pref.getjummaDuration());
        assertEquals(5, pref.getMagribAFter());

        pref.setLat(21.42);
        pref.setIshaMode(3);
        pref.setIshaValue("09:00 PM");
        // Saving is expected to return 1, the count of rows written.
        assertEquals(1, UserPrefMgr.SaveUserPref(context, pref));
        UserPref stored = UserPrefMgr.getUserPref(context);
        assertEquals(21.42, stored.getLat(), 0);
        assertEquals("09:00 PM", stored.getIshaValue());

        SettingsEntity settings = SettingsMgr.getSettings(context);
        assertFalse(settings.IsSilenceMadeByMe);
        settings.IsSilenceMadeByMe = true;
        settings.IsSilencerOff = true;
        SettingsMgr.SaveSettings(context, settings);
        assertTrue(SettingsMgr.getSettings(context).IsSilenceMadeByMe);
        assertTrue(SettingsMgr.getSettings(context).IsSilencerOff);

        // The dump joins "name --> value" pairs with "<br/>", while ShowDB logs each pair under
        // the "FROM DB" tag.
        String text = db.GetDBText();
        assertTrue(text, text.contains("Lat --> 21.42<br/>") && text.contains("IsSilencerOff --> true<br/>"));
        db.ShowDB();
        assertTrue(ShadowLog.getLogsForTag("FROM DB").stream().anyMatch(log -> log.msg.equals("Isha Value --> 09:00 PM")));

        // ClearDB removes both rows, so the preference counts as unsaved and GetSettings returns
        // null.
        db.ClearDB();
        assertFalse(db.IsSalahPreferenceSaved());
        assertNull(db.GetSettings());
    }

    @Test
    public void olderDatabasesUpgradeToVersionFiveKeepingTheirRow() {
        for (int version = 2; version <= 3; version++) {
            // Each pass deletes the database, so the version-2 and version-3 layouts are built
            // from scratch.
            context.deleteDatabase("Fenvario.SilenceInMasjid");
            SQLiteDatabase old = context.openOrCreateDatabase("Fenvario.SilenceInMasjid", 0, null);
            // The old timings table has no Jumma columns; the upgrade must add them while keeping
            // the existing row.
            old.execSQL("CREATE TABLE TBL_TIMINGS(Id INTEGER PRIMARY KEY AUTOINCREMENT, CalcMethod INTEGER, Jurisdiction INTEGER, Lat REAL, Lng REAL,"
                    + " FajrMode INTEGER, FajrValue TEXT, FajrAfter INTEGER, FajrDuration INTEGER, ZUHRMode INTEGER, ZUHRValue TEXT, ZuharAfter INTEGER, ZuharDuration INTEGER,"
                    + " ASRMode INTEGER, ASRValue TEXT, AsrAfter INTEGER, AsrDuration INTEGER, MAGRIBMode INTEGER, MAGRIBValue TEXT, MagribAfter INTEGER, MagribDuration INTEGER,"
                    + " ISHAMode INTEGER, ISHAValue TEXT, IshaAfter INTEGER, IshaDuration INTEGER, TimeStampp DATETIME DEFAULT CURRENT_TIMESTAMP)");
            old.execSQL("INSERT INTO TBL_TIMINGS(CalcMethod, Jurisdiction, Lat, Lng, FajrMode, FajrValue, FajrAfter, FajrDuration, ZUHRMode, ZUHRValue, ZuharAfter, ZuharDuration,"
                    + " ASRMode, ASRValue, AsrAfter, AsrDuration, MAGRIBMode, MAGRIBValue, MagribAfter, MagribDuration, ISHAMode, ISHAValue, IshaAfter, IshaDuration)"
                    + " VALUES (1, 1, 33.5, 73.1, 1, '', 20, 25, 1, '', 10, 40, 1, '', 10, 30, 1, '', 5, 30, 1, '', 10, 40)");
            // Only the version-3 layout has the check-values table, and there IsSilencerOff is
            // stored as 1.
            if (version == 3) {
                old.execSQL("CREATE TABLE TBL_CHECK_VALUES(IsCalcSaved INTEGER, IsJuriSaved INTEGER, IsLocationSaved INTEGER, IsFajrSaved INTEGER, IsZuhrSaved INTEGER,"
                        + " IsAsarSaved INTEGER, IsMagribSaved INTEGER, IsIshaSaved INTEGER, IsSilencerOff INTEGER)");
                old.execSQL("INSERT INTO TBL_CHECK_VALUES VALUES (1, 1, 1, 1, 1, 1, 0, 1, 1)");
            }
            // Setting the user version makes the next DBHelper open run the upgrade from that
            // version.
            old.setVersion(version);
            old.close();

            UserPref pref = new DBHelper(context).GetUserPreference();
            assertEquals(33.5, pref.getLat(), 0);
            assertEquals(20, pref.getFajrAfter());
            // The added Jumma fields are expected to be mode 1, an empty value, 0 minutes after
            // and 60 minutes long.
            assertEquals(1, pref.getjummaMode());
            assertEquals("", pref.getjummaValue());
            assertEquals(0, pref.getjummaAfter());
            assertEquals(60, pref.getjummaDuration());
            SettingsEntity settings = SettingsMgr.getSettings(context);
            // IsSilencerOff carries over only from the version-3 table, and the new IsJummaSaved
            // flag starts false.
            assertEquals(version == 3, settings.IsSilencerOff);
            assertFalse(settings.IsJummaSaved);
        }
    }

    @Test
    public void sharedPreferenceFlagsAreKept() {
        // Each flag starts false and reads back true once set; the flag set by SetIsLocationSaved
        // is the one GetLocationAllowed reads.
        assertFalse(SettingsEntity.GetIsSilenceModeFullSilent(context));
        assertFalse(SettingsEntity.GetIsFullSilenceShowed(context));
        assertFalse(SettingsEntity.GetLocationAllowed(context));
        SettingsEntity.SetIsSilenceModeFullSilent(context, true);
        SettingsEntity.SetIsFullSilenceShowed(context, true);
        SettingsEntity.SetIsLocationSaved(context, true);
        assertTrue(SettingsEntity.GetIsSilenceModeFullSilent(context));
        assertTrue(SettingsEntity.GetIsFullSilenceShowed(context));
        assertTrue(SettingsEntity.GetLocationAllowed(context));
    }
}

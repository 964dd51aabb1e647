/*
 * Stores the app's saved prayer-time preferences and a set of on/off flags in a local SQLite
 * database through SQLiteOpenHelper. The helper calls onCreate for a new database file and
 * onUpgrade when DATABASE_VERSION is higher than the version stored in the file. TBL_TIMINGS holds
 * the calculation method, jurisdiction, coordinates and, for each of six prayers, a mode, value,
 * after and duration, while TBL_CHECK_VALUES holds integer flags. Each table is meant to carry one
 * current row: the Update methods delete all rows and then call the matching Insert method, and
 * the Get methods loop over every row, returning the last one read or null when the table is
 * empty. The data methods open the writable database and close it before returning, either
 * directly or through the method they call.
 */
package com.Fenvario.silenceinmasjid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.Fenvario.silenceinmasjid.Entity.SettingsEntity;
import com.Fenvario.silenceinmasjid.Entity.UserPref;

/**
 * Every query and column list below builds its SQL from the constants that follow, but the ALTER
 * TABLE literals in onUpgrade spell the Jumma column names out by hand. Renaming a constant
 * therefore means changing those literals as well and migrating databases that already exist.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this number with the version stored in the database file. Raising
     * it makes onUpgrade walk through every version in between, so each new value needs a matching
     * case there.
     */
    private static final int DATABASE_VERSION = 5;
    /**
     * File name inside the app's databases directory; changing it makes the helper open a new,
     * empty file and call onCreate.
     */
    private static final String DATABASE_NAME = "Fenvario.SilenceInMasjid";


    /**
     * Tag passed to every MyLog.d call in this class.
     */
    String TAG = "FROM DB";

    /**
     * Holds the user's preference row; its Id column lets the cleanup queries keep only the row
     * with the highest Id.
     */
    private static final String TABLE_TIMINGS = "TBL_TIMINGS";

    private static final String ID = "Id";
    private static final String CALC_METHOD = "CalcMethod";
    private static final String JURISDICTION_ID = "Jurisdiction";
    private static final String LAT = "Lat";
    private static final String LNG = "Lng";
    /**
     * No method in this class writes this column. onCreate gives it DEFAULT CURRENT_TIMESTAMP so
     * SQLite fills it on each insert, and GetUserPreference does not read it.
     */
    private static final String TIMESTAMP = "TimeStampp";

    /**
     * Each prayer has the same four columns: Mode, Value, After and Duration. Value is TEXT and
     * the other three are INTEGER, and GetUserPreference parses those integers from their string
     * form.
     */
    private static final String FAJR_MODE = "FajrMode";
    private static final String FAJR_Value = "FajrValue";
    private static final String FAJR_AFTER = "FajrAfter";
    private static final String FAJR_DURATION = "FajrDuration";

    private static final String ZUHR_MODE = "ZUHRMode";
    private static final String ZUHR_Value = "ZUHRValue";
    private static final String ZUHR_AFTER = "ZuharAfter";
    private static final String ZUHR_DURATION = "ZuharDuration";

    private static final String ASR_MODE = "ASRMode";
    private static final String ASR_Value = "ASRValue";
    private static final String ASR_AFTER = "AsrAfter";
    private static final String ASR_DURATION = "AsrDuration";

    private static final String MAGRIB_MODE = "MAGRIBMode";
    private static final String MAGRIB_Value = "MAGRIBValue";
    private static final String MAGRIB_AFTER = "MagribAfter";
    private static final String MAGRIB_DURATION = "MagribDuration";

    private static final String ISHA_MODE = "ISHAMode";
    private static final String ISHA_Value = "ISHAValue";
    private static final String ISHA_AFTER = "IshaAfter";
    private static final String ISHA_DURATION = "IshaDuration";

    private static final String JUMMA_MODE = "JUMMAMode";
    private static final String JUMMA_Value = "JUMMAValue";
    private static final String JUMMA_AFTER = "JUMMAAfter";
    private static final String JUMMA_DURATION = "JUMMADuration";

    /**
     * Holds the flag row. It has no key column, so UpdateSettings keeps it to a single row by
     * deleting everything before inserting.
     */
    private static final String TABLE_CHECK_VALUES = "TBL_CHECK_VALUES";

    private static final String IS_CALC_SAVED = "IsCalcSaved";
    private static final String IS_JURI_SAVED = "IsJuriSaved";
    private static final String IS_LOC_SAVED = "IsLocationSaved";
    private static final String IS_FAJR_SAVED = "IsFajrSaved";
    /**
     * GetSettings and InsertSettings store IsInitialDemoShowed, IsFinalDemoShowed and
     * IsSilenceMadeByMe in the IsZuhrSaved, IsAsarSaved and IsMagribSaved columns. Any change to
     * that mapping has to be made in both methods.
     */
    private static final String IS_ZUHR_SAVED = "IsZuhrSaved";
    private static final String IS_ASAR_SAVED = "IsAsarSaved";
    private static final String IS_MAGRIB_SAVED = "IsMagribSaved";
    private static final String IS_ISHA_SAVED = "IsIshaSaved";
    private static final String IS_SILENCER_OFF = "IsSilencerOff";
    private static final String IS_JUMMA_SAVED = "IsJummaSaved";


    /**
     * A null cursor factory gives the default cursors. The database file is not opened here but on
     * the first getWritableDatabase call.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //Create the table

        String CREATE_TIMINGS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_TIMINGS + "(";

        // AUTOINCREMENT keeps each new Id above every Id used before, even after rows are deleted,
        // so the newest row has the largest Id.
        CREATE_TIMINGS_TABLE += ID + " INTEGER PRIMARY KEY AUTOINCREMENT,";

        CREATE_TIMINGS_TABLE += CALC_METHOD + " INTEGER,";
        CREATE_TIMINGS_TABLE += JURISDICTION_ID + " INTEGER,";
        CREATE_TIMINGS_TABLE += LAT + " REAL,";
        CREATE_TIMINGS_TABLE += LNG + " REAL,";

        CREATE_TIMINGS_TABLE += FAJR_MODE + " INTEGER,";
        CREATE_TIMINGS_TABLE += FAJR_Value + " TEXT,";
        CREATE_TIMINGS_TABLE += FAJR_AFTER + " INTEGER,";
        CREATE_TIMINGS_TABLE += FAJR_DURATION + " INTEGER,";

        CREATE_TIMINGS_TABLE += ZUHR_MODE + " INTEGER,";
        CREATE_TIMINGS_TABLE += ZUHR_Value + " TEXT,";
        CREATE_TIMINGS_TABLE += ZUHR_AFTER + " INTEGER,";
        CREATE_TIMINGS_TABLE += ZUHR_DURATION + " INTEGER,";

        CREATE_TIMINGS_TABLE += ASR_MODE + " INTEGER,";
        CREATE_TIMINGS_TABLE += ASR_Value + " TEXT,";
        CREATE_TIMINGS_TABLE += ASR_AFTER + " INTEGER,";
        CREATE_TIMINGS_TABLE += ASR_DURATION + " INTEGER,";

        CREATE_TIMINGS_TABLE += MAGRIB_MODE + " INTEGER,";
        CREATE_TIMINGS_TABLE += MAGRIB_Value + " TEXT,";
        CREATE_TIMINGS_TABLE += MAGRIB_AFTER + " INTEGER,";
        CREATE_TIMINGS_TABLE += MAGRIB_DURATION + " INTEGER,";

        CREATE_TIMINGS_TABLE += ISHA_MODE + " INTEGER,";
        CREATE_TIMINGS_TABLE += ISHA_Value + " TEXT,";
        CREATE_TIMINGS_TABLE += ISHA_AFTER + " INTEGER,";
        CREATE_TIMINGS_TABLE += ISHA_DURATION + " INTEGER,";

        // Reads look up columns by name with getColumnIndex, so placing this column between the
        // Isha and Jumma groups does not affect them.
        CREATE_TIMINGS_TABLE += TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP,";

        CREATE_TIMINGS_TABLE += JUMMA_MODE + " INTEGER,";
        CREATE_TIMINGS_TABLE += JUMMA_Value + " TEXT,";
        CREATE_TIMINGS_TABLE += JUMMA_AFTER + " INTEGER,";
        CREATE_TIMINGS_TABLE += JUMMA_DURATION + " INTEGER";

        CREATE_TIMINGS_TABLE += ");";

        // onCreate runs only for a new database file, so this schema already includes the Jumma
        // columns and IsJummaSaved, and onUpgrade never runs its case 4 on it.
        db.execSQL(CREATE_TIMINGS_TABLE);

        // This table has no Id, so neither cleanup query touches it; only ClearDB and
        // UpdateSettings remove its rows.
        String CREATE_CHECK_VALUES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_CHECK_VALUES + "(";
        CREATE_CHECK_VALUES_TABLE += IS_CALC_SAVED + " INTEGER,";
        CREATE_CHECK_VALUES_TABLE += IS_JURI_SAVED + " INTEGER,";
        CREATE_CHECK_VALUES_TABLE += IS_LOC_SAVED + " INTEGER,";

        CREATE_CHECK_VALUES_TABLE += IS_FAJR_SAVED + " INTEGER,";
        CREATE_CHECK_VALUES_TABLE += IS_ZUHR_SAVED + " INTEGER,";
        CREATE_CHECK_VALUES_TABLE += IS_ASAR_SAVED + " INTEGER,";
        CREATE_CHECK_VALUES_TABLE += IS_MAGRIB_SAVED + " INTEGER,";
        CREATE_CHECK_VALUES_TABLE += IS_ISHA_SAVED + " INTEGER,";
        CREATE_CHECK_VALUES_TABLE += IS_SILENCER_OFF + " INTEGER,";
        CREATE_CHECK_VALUES_TABLE += IS_JUMMA_SAVED + " INTEGER";
        CREATE_CHECK_VALUES_TABLE += ");";

        db.execSQL(CREATE_CHECK_VALUES_TABLE);


        //Clear the table by deleting all rows except the recent row.
        MyLog.d(TAG, "Deleting old records");
        // Keeps only the row with the highest Id: with Ids 1, 2 and 3 the subquery gives 3, and
        // rows 1 and 2 are deleted. On an empty table MAX gives NULL, the comparison is never true
        // and nothing is deleted. SQLite matches column names without regard to case, so id names
        // the Id column.
        String DELETE_OLD_RECORDS = "DELETE FROM TBL_TIMINGS WHERE id < (SELECT MAX(id) FROM TBL_TIMINGS)";
        db.execSQL(DELETE_OLD_RECORDS);
        MyLog.d(TAG, "Deleted old records");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Applies the steps from the one after oldVersion up to newVersion in ascending order,
        // whatever order the cases are written in. Going from 2 to 5 runs case 3, then 4, then 5,
        // while going from 4 to 5 runs only case 5. A version with no case, such as 2 when
        // upgrading from 1, does nothing.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            switch (i) {
                // Adds the four Jumma columns to TBL_TIMINGS and the IsJummaSaved flag to
                // TBL_CHECK_VALUES. Existing rows hold NULL in each new column until case 5 fills
                // them.
                case 4:
                    MyLog.d(TAG, "Upgrading the database for Jumma salah");

                    // These literals must spell the same names as JUMMA_MODE, JUMMA_Value,
                    // JUMMA_AFTER, JUMMA_DURATION and IS_JUMMA_SAVED, because the rest of the
                    // class reads and writes these columns only through those constants.
                    String ADD_JUMMA_MODE = "ALTER TABLE TBL_TIMINGS ADD COLUMN JUMMAMode INTEGER;";
                    db.execSQL(ADD_JUMMA_MODE);

                    String ADD_JUMMA_VALUE = "ALTER TABLE TBL_TIMINGS ADD COLUMN JUMMAValue TEXT;";
                    db.execSQL(ADD_JUMMA_VALUE);

                    String ADD_JUMMA_AFTER = "ALTER TABLE TBL_TIMINGS ADD COLUMN JUMMAAfter INTEGER;";
                    db.execSQL(ADD_JUMMA_AFTER);

                    String ADD_JUMMA_DURATION = "ALTER TABLE TBL_TIMINGS ADD COLUMN JUMMADuration INTEGER;";
                    db.execSQL(ADD_JUMMA_DURATION);

                    String ADD_IS_JUMMA_SAVED = "ALTER TABLE TBL_CHECK_VALUES ADD COLUMN IsJummaSaved INTEGER;";
                    db.execSQL(ADD_IS_JUMMA_SAVED);

                    break;

                // Gives every existing row concrete Jumma values. Without this, the NULLs left by
                // case 4 would reach Integer.parseInt in GetUserPreference, which throws on null,
                // and that method would return a half-filled object.
                case 5:
                    MyLog.d(TAG, "Updating the values.");

                    //Update the timings table
                    ContentValues updateTiming = new ContentValues();
                    // On an empty table the update below changes nothing, so the first later save
                    // has to supply its own Jumma values through InsertUserPref.
                    updateTiming.put(JUMMA_MODE, 1);
                    updateTiming.put(JUMMA_Value, "");
                    updateTiming.put(JUMMA_AFTER, 0);
                    updateTiming.put(JUMMA_DURATION, 60); //60 minute duration

                    //Don't pass "whereArgs", all the records should be updated.
                    db.update(TABLE_TIMINGS, updateTiming, null, null);


                    //Update the check value table.
                    ContentValues updateCheckTable = new ContentValues();
                    // GetSettings tests each flag for == 1, so 0 reads back as false.
                    updateCheckTable.put(IS_JUMMA_SAVED, 0);
                    db.update(TABLE_CHECK_VALUES, updateCheckTable, null, null);

                    MyLog.d(TAG,"Updated the initial  value done.");


                    break;
                // Written after cases 4 and 5 but reached before them when version 3 is in range,
                // because the loop counts upward. With CREATE TABLE IF NOT EXISTS, a flag table
                // that already exists is left as it is.
                case 3:

                    // A failure in this step does not stop the loop, so case 4 still runs its
                    // ALTER TABLE statements against whatever tables exist at that point.
                    try {

                        // The Jumma flag column is left to case 4, which adds it.
                        String CREATE_CHECK_VALUES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_CHECK_VALUES + "(";
                        CREATE_CHECK_VALUES_TABLE += IS_CALC_SAVED + " INTEGER,";
                        CREATE_CHECK_VALUES_TABLE += IS_JURI_SAVED + " INTEGER,";
                        CREATE_CHECK_VALUES_TABLE += IS_LOC_SAVED + " INTEGER,";

                        CREATE_CHECK_VALUES_TABLE += IS_FAJR_SAVED + " INTEGER,";
                        CREATE_CHECK_VALUES_TABLE += IS_ZUHR_SAVED + " INTEGER,";
                        CREATE_CHECK_VALUES_TABLE += IS_ASAR_SAVED + " INTEGER,";
                        CREATE_CHECK_VALUES_TABLE += IS_MAGRIB_SAVED + " INTEGER,";
                        CREATE_CHECK_VALUES_TABLE += IS_ISHA_SAVED + " INTEGER,";
                        CREATE_CHECK_VALUES_TABLE += IS_SILENCER_OFF + " INTEGER";
                        CREATE_CHECK_VALUES_TABLE += ");";

                        db.execSQL(CREATE_CHECK_VALUES_TABLE);

                        //Clear the table by deleting all rows except the recent row.
                        MyLog.d(TAG, "Deleting old records");
                        // Same cleanup as in onCreate: only the highest-Id timing row survives,
                        // and an empty table is left unchanged.
                        String DELETE_OLD_RECORDS = "DELETE FROM TBL_TIMINGS WHERE id < (SELECT MAX(id) FROM TBL_TIMINGS)";
                        db.execSQL(DELETE_OLD_RECORDS);
                        MyLog.d(TAG, "Deleted old records");


                    } catch (Exception e) {
                        // ignore upgrade failures of this step
                    }
                    break;
            }
        }

    }

    /**
     * Removes every row from both tables but keeps the tables themselves. Afterwards
     * IsSalahPreferenceSaved returns false, and both Get methods return null until something is
     * inserted again.
     */
    public void ClearDB()

    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_TIMINGS);
        db.execSQL("delete from " + TABLE_CHECK_VALUES);
        db.close();
    }

    //Used to Insert User Setting
    public int InsertUserPref(UserPref usr) {

        // Returns 1 when the try block finishes and -1 when it throws an SQLException; any other
        // exception propagates after the finally block runs. The row id returned by insert is not
        // checked, so 1 only means that no SQLException came out of the try.
        int result = 0;
        //Open connection to write data
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // setTransactionSuccessful must be reached before endTransaction runs in the finally
            // block; otherwise endTransaction rolls the insert back.
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put(CALC_METHOD, usr.getCalc_method());
            values.put(JURISDICTION_ID, usr.getJurisdictionId());
            values.put(LAT, usr.getLat());
            values.put(LNG, usr.getLng());

            values.put(FAJR_MODE, usr.getFajrMode());
            values.put(FAJR_Value, usr.getFajrValue());
            values.put(FAJR_AFTER, usr.getFajrAfter());
            values.put(FAJR_DURATION, usr.getFajrDuration());

            values.put(ZUHR_MODE, usr.getZuhrMode());
            values.put(ZUHR_Value, usr.getZuhrValue());
            values.put(ZUHR_AFTER, usr.getZuhrAfter());
            values.put(ZUHR_DURATION, usr.getZuhrDuration());

            values.put(ASR_MODE, usr.getAsrMode());
            values.put(ASR_Value, usr.getAsrValue());
            values.put(ASR_AFTER, usr.getAsrAfter());
            values.put(ASR_DURATION, usr.getAsrDuration());

            values.put(MAGRIB_MODE, usr.getMagribMode());
            values.put(MAGRIB_Value, usr.getMagribValue());
            values.put(MAGRIB_AFTER, usr.getMagribAFter());
            values.put(MAGRIB_DURATION, usr.getMagribDuration());

            values.put(ISHA_MODE, usr.getIshaMode());
            values.put(ISHA_Value, usr.getIshaValue());
            values.put(ISHA_AFTER, usr.getIshaAfter());
            values.put(ISHA_DURATION, usr.getIshaDuration());

            //Jumma salah details
            values.put(JUMMA_MODE, usr.getjummaMode());
            values.put(JUMMA_Value, usr.getjummaValue());
            values.put(JUMMA_AFTER, usr.getjummaAfter());
            values.put(JUMMA_DURATION, usr.getjummaDuration());

            // Inserting Row
            db.insert(TABLE_TIMINGS, null, values);

            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            result = -1;
        } finally {
            db.endTransaction();
            // Closes the connection the helper handed out, so the next caller of
            // getWritableDatabase gets a freshly opened one.
            db.close(); // Closing database connection
        }
        return result;

    }

    // Getting Pref
    public UserPref GetUserPreference() {


        // Opens the writable database even though it only reads; the finally block closes both the
        // cursor and the database whatever the outcome.
        SQLiteDatabase db = this.getWritableDatabase();

        // Stays null when TBL_TIMINGS has no rows, and that null is what the caller receives.
        UserPref pref = null;

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_TIMINGS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {


            // Move to first row
            if (cursor.moveToFirst()) {
                // A new UserPref is built for each row, so when there is more than one row the
                // last one in cursor order is returned.
                do {

                    pref = new UserPref();
                    // Every numeric column is read as a string and then parsed, so a NULL column
                    // makes Integer.parseInt or Double.parseDouble throw. The catch below then
                    // returns this row's object with only the fields set so far.
                    pref.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ID))));

                    pref.setCalc_method(Integer.parseInt(cursor.getString(cursor.getColumnIndex(CALC_METHOD))));
                    pref.setJurisdictionId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(JURISDICTION_ID))));
                    pref.setLat(Double.parseDouble(cursor.getString(cursor.getColumnIndex(LAT))));
                    pref.setLng(Double.parseDouble(cursor.getString(cursor.getColumnIndex(LNG))));

                    pref.setFajrMode(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FAJR_MODE))));
                    // Value columns are TEXT and are copied as they are, so they may be null or
                    // empty; case 5 of onUpgrade writes an empty string for the Jumma value.
                    pref.setFajrValue(cursor.getString(cursor.getColumnIndex(FAJR_Value)));
                    pref.setFajrAfter(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FAJR_AFTER))));
                    pref.setFajrDuration(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FAJR_DURATION))));

                    pref.setZuhrMode(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ZUHR_MODE))));
                    pref.setZuhrValue(cursor.getString(cursor.getColumnIndex(ZUHR_Value)));
                    pref.setZuhrAfter(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ZUHR_AFTER))));
                    pref.setZuhrDuration(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ZUHR_DURATION))));


                    pref.setAsrMode(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ASR_MODE))));
                    pref.setAsrValue(cursor.getString(cursor.getColumnIndex(ASR_Value)));
                    pref.setAsrAfter(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ASR_AFTER))));
                    pref.setAsrDuration(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ASR_DURATION))));


                    pref.setMagribMode(Integer.parseInt(cursor.getString(cursor.getColumnIndex(MAGRIB_MODE))));
                    pref.setMagribValue(cursor.getString(cursor.getColumnIndex(MAGRIB_Value)));
                    pref.setMagribAFter(Integer.parseInt(cursor.getString(cursor.getColumnIndex(MAGRIB_AFTER))));
                    pref.setMagribDuration(Integer.parseInt(cursor.getString(cursor.getColumnIndex(MAGRIB_DURATION))));

                    pref.setIshaMode(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ISHA_MODE))));
                    pref.setIshaValue(cursor.getString(cursor.getColumnIndex(ISHA_Value)));
                    pref.setIshaAfter(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ISHA_AFTER))));
                    pref.setIshaDuration(Integer.parseInt(cursor.getString(cursor.getColumnIndex(ISHA_DURATION))));

                    //Jumma salah details
                    pref.setjummaMode(Integer.parseInt(cursor.getString(cursor.getColumnIndex(JUMMA_MODE))));
                    pref.setjummaValue(cursor.getString(cursor.getColumnIndex(JUMMA_Value)));
                    pref.setjummaAfter(Integer.parseInt(cursor.getString(cursor.getColumnIndex(JUMMA_AFTER))));
                    pref.setjummaDuration(Integer.parseInt(cursor.getString(cursor.getColumnIndex(JUMMA_DURATION))));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // The object returned here may be only partly filled. The finally block still closes
            // the cursor and the database before this return completes.
            return pref;
        } finally {
            cursor.close();
            db.close();
        }
        return pref;

    }

    // Update Pref
    public int UpdateUserPref(UserPref pref) {
        //Open connection to write data
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete the current row before inserting the new one
        db.execSQL("delete from " + TABLE_TIMINGS);

        // The delete above runs outside the transaction that InsertUserPref opens, so if the
        // insert throws SQLException the table stays empty and -1 is returned. InsertUserPref gets
        // the same open database from the helper and closes it.
        return InsertUserPref(pref);
    }

    // Is Salah Preference Saved
    public Boolean IsSalahPreferenceSaved() {
        //Open connection to write data
        SQLiteDatabase db = this.getWritableDatabase();

        // Stays 0 if the query throws, so a failed query reads as nothing saved.
        int count = 0;
        // Count(1) without GROUP BY always yields exactly one row holding the number of rows, so
        // the loop below runs once.
        String countQuery = "SELECT  Count(1) FROM " + TABLE_TIMINGS;
        Cursor c = db.rawQuery(countQuery, null);
        try {
            if (c.moveToFirst()) {

                do {
                    count = Integer.parseInt(c.getString(0));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            //something went wrong with the table query
        } finally {
            c.close();
            db.close();
        }

        // Any positive count is treated as saved, not only exactly one row.
        if (count > 0)
            return true;
        else
            return false;
    }



    //Used to Get the settings value
    public SettingsEntity GetSettings() {
        // Stays null when TBL_CHECK_VALUES is empty; ShowDB and GetDBText dereference the result
        // without checking for that.
        SettingsEntity settings = null;

        SQLiteDatabase db = this.getWritableDatabase();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CHECK_VALUES;

        Cursor cursor = db.rawQuery(selectQuery, null);
        try {


            // looping through all rows, the last one wins
            if (cursor.moveToFirst()) {
                do {

                    settings = new SettingsEntity();

                    // A flag is true only when the stored integer is exactly 1. InsertSettings
                    // binds each Boolean as 1 or 0, so the values it writes read back unchanged.
                    settings.IsCalculationMethodSaved = cursor.getInt(cursor.getColumnIndex(IS_CALC_SAVED)) == 1;
                    settings.IsJurisdictionSaved = cursor.getInt(cursor.getColumnIndex(IS_JURI_SAVED)) == 1;
                    settings.IsLocationSaved = cursor.getInt(cursor.getColumnIndex(IS_LOC_SAVED)) == 1;

                    settings.IsFajrSaved = cursor.getInt(cursor.getColumnIndex(IS_FAJR_SAVED)) == 1;
                    // Must stay in step with InsertSettings, which writes these three fields to
                    // the same three columns.
                    settings.IsInitialDemoShowed = cursor.getInt(cursor.getColumnIndex(IS_ZUHR_SAVED)) == 1;
                    settings.IsFinalDemoShowed = cursor.getInt(cursor.getColumnIndex(IS_ASAR_SAVED)) == 1;
                    settings.IsSilenceMadeByMe = cursor.getInt(cursor.getColumnIndex(IS_MAGRIB_SAVED)) == 1;
                    settings.IsIshaSaved = cursor.getInt(cursor.getColumnIndex(IS_ISHA_SAVED)) == 1;

                    settings.IsSilencerOff = cursor.getInt(cursor.getColumnIndex(IS_SILENCER_OFF)) == 1;
                    settings.IsJummaSaved = cursor.getInt(cursor.getColumnIndex(IS_JUMMA_SAVED)) == 1;

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Returns the object as filled so far if a column lookup or read throws; the finally
            // block still closes the cursor and the database.
            return settings;
        } finally {
            cursor.close();
            db.close(); // Closing database connection
        }
        return settings;

    }


    //used to save the settings
    public int InsertSettings(SettingsEntity settings) {

        // Uses the same result codes and transaction handling as InsertUserPref: 1 when the try
        // block completes, -1 when an SQLException is caught.
        int result = 0;
        //Open connection to write data
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(IS_CALC_SAVED, settings.IsCalculationMethodSaved);
            values.put(IS_JURI_SAVED, settings.IsJurisdictionSaved);
            values.put(IS_LOC_SAVED, settings.IsLocationSaved);

            values.put(IS_FAJR_SAVED, settings.IsFajrSaved);
            // These three lines must match the column mapping in GetSettings, or the demo and
            // silence fields would be read back from the wrong columns.
            values.put(IS_ZUHR_SAVED, settings.IsInitialDemoShowed);
            values.put(IS_ASAR_SAVED, settings.IsFinalDemoShowed);
            values.put(IS_MAGRIB_SAVED, settings.IsSilenceMadeByMe);
            values.put(IS_ISHA_SAVED, settings.IsIshaSaved);

            values.put(IS_SILENCER_OFF, settings.IsSilencerOff);
            values.put(IS_JUMMA_SAVED, settings.IsJummaSaved);

            // Inserting Row
            db.insert(TABLE_CHECK_VALUES, null, values);
            db.setTransactionSuccessful();
            result = 1;
        } catch (SQLException e) {
            result = -1;
        } finally {
            db.endTransaction();
            db.close(); // Closing database connection
        }
        return result;


    }

    //used to replace the saved settings
    public int UpdateSettings(SettingsEntity settings) {

        //Open connection to write data
        SQLiteDatabase db = this.getWritableDatabase();

        // delete current row
        db.execSQL("delete from " + TABLE_CHECK_VALUES);

        // As in UpdateUserPref, the delete above is not part of InsertSettings' transaction. If
        // that insert throws SQLException, the flag table is left empty and GetSettings returns
        // null afterwards.
        return InsertSettings(settings);


    }

    /**
     * Logs every stored field through MyLog. It needs a row in both tables: an empty table gives a
     * null pref or settings, and the first getter call on it throws NullPointerException.
     */
    public void ShowDB() {
        // GetUserPreference closes the database when it finishes; GetSettings below reopens it
        // through getWritableDatabase.
        UserPref pref = this.GetUserPreference();

        MyLog.d(TAG, "Calculation Method --> " + pref.getCalc_method());

        MyLog.d(TAG, "Jurisdiction Method --> " + pref.getJurisdictionId());
        MyLog.d(TAG, "Latitude --> " + pref.getLat());
        MyLog.d(TAG, "Longitude --> " + pref.getLng());

        MyLog.d(TAG, "Fajr Mode --> " + pref.getFajrMode());
        MyLog.d(TAG, "Fajr Value --> " + pref.getFajrValue());
        MyLog.d(TAG, "Fajr After --> " + pref.getFajrAfter());
        MyLog.d(TAG, "Fajr Duration --> " + pref.getFajrDuration());

        MyLog.d(TAG, "Zuhur Mode --> " + pref.getZuhrMode());
        MyLog.d(TAG, "Zuhur Value --> " + pref.getZuhrValue());
        MyLog.d(TAG, "Zuhur After --> " + pref.getZuhrAfter());
        MyLog.d(TAG, "Zuhur Duration --> " + pref.getZuhrDuration());


        MyLog.d(TAG, "Asar Mode --> " + pref.getAsrMode());
        MyLog.d(TAG, "Asar Value --> " + pref.getAsrValue());
        MyLog.d(TAG, "Asar After --> " + pref.getAsrAfter());
        MyLog.d(TAG, "Asar Duration --> " + pref.getAsrDuration());


        MyLog.d(TAG, "Magrib Mode --> " + pref.getMagribMode());
        MyLog.d(TAG, "Magrib Value --> " + pref.getMagribValue());
        MyLog.d(TAG, "Magrib After --> " + pref.getMagribAFter());
        MyLog.d(TAG, "Magrib Duration --> " + pref.getMagribDuration());

        MyLog.d(TAG, "Isha Mode --> " + pref.getIshaMode());
        MyLog.d(TAG, "Isha Value --> " + pref.getIshaValue());
        MyLog.d(TAG, "Isha After --> " + pref.getIshaAfter());
        MyLog.d(TAG, "Isha Duration --> " + pref.getIshaDuration());

        //Jumma salah details
        MyLog.d(TAG, "Jumma Mode --> " + pref.getjummaMode());
        MyLog.d(TAG, "Jumma Value --> " + pref.getjummaValue());
        MyLog.d(TAG, "Jumma After --> " + pref.getjummaAfter());
        MyLog.d(TAG, "Jumma Duration --> " + pref.getjummaDuration());



        SettingsEntity settings = GetSettings();
        MyLog.d(TAG, "IsCalculationMethodSaved --> " + settings.IsCalculationMethodSaved);
        MyLog.d(TAG, "IsJurisdictionSaved --> " + settings.IsJurisdictionSaved);
        MyLog.d(TAG, "IsLocationSaved --> " + settings.IsLocationSaved);

        MyLog.d(TAG, "IsFajrSaved --> " + settings.IsFajrSaved);
        // The labels IsZuhrSaved, IsAsarSaved and IsMagribSaved name the columns, but the values
        // printed are the demo and silence fields stored in them.
        MyLog.d(TAG, "IsZuhrSaved --> " + settings.IsInitialDemoShowed);
        MyLog.d(TAG, "IsAsarSaved --> " + settings.IsFinalDemoShowed);

        MyLog.d(TAG, "IsMagribSaved --> " + settings.IsSilenceMadeByMe);

        MyLog.d(TAG, "IsIshaSaved --> " + settings.IsIshaSaved);
        MyLog.d(TAG, "IsSilencerOff --> " + settings.IsSilencerOff);
        MyLog.d(TAG, "IsJummaSaved --> " + settings.IsJummaSaved);

    }

    /**
     * Builds the same report as ShowDB as a single string, with <br/> ending each entry. Unlike
     * ShowDB, it catches any exception, including the NullPointerException from an empty table,
     * and returns a message string instead.
     */
    public String GetDBText() {

        String resultString;

        try {
            UserPref pref = this.GetUserPreference();

            resultString = "Calc  --> " + pref.getCalc_method() + "<br/>";

            resultString += "Juris --> " + pref.getJurisdictionId() + "<br/>";
            resultString += "Lat --> " + pref.getLat() + "<br/>";
            resultString += "Lng --> " + pref.getLng() + "<br/>";

            resultString += "F Mode --> " + pref.getFajrMode() + "<br/>";
            resultString += "F Value --> " + pref.getFajrValue() + "<br/>";
            resultString += "F After --> " + pref.getFajrAfter() + "<br/>";
            resultString += "F Duration --> " + pref.getFajrDuration() + "<br/>";



            resultString += "Z Mode --> " + pref.getZuhrMode() + "<br/>";
            resultString += "Z Value --> " + pref.getZuhrValue() + "<br/>";
            resultString += "Z After --> " + pref.getZuhrAfter() + "<br/>";
            resultString += "Z Duration --> " + pref.getZuhrDuration() + "<br/>";


            resultString += "A Mode --> " + pref.getAsrMode() + "<br/>";
            resultString += "A Value --> " + pref.getAsrValue() + "<br/>";
            resultString += "A After --> " + pref.getAsrAfter() + "<br/>";
            resultString += "A Duration --> " + pref.getAsrDuration() + "<br/>";

            resultString += "M Mode --> " + pref.getMagribMode() + "<br/>";
            resultString += "M Value --> " + pref.getMagribValue() + "<br/>";
            resultString += "M After --> " + pref.getMagribAFter() + "<br/>";
            resultString += "M Duration --> " + pref.getMagribDuration() + "<br/>";

            resultString += "I Mode --> " + pref.getIshaMode() + "<br/>";
            resultString += "I Value --> " + pref.getIshaValue() + "<br/>";
            resultString += "I After --> " + pref.getIshaAfter() + "<br/>";
            resultString += "I Duration --> " + pref.getIshaDuration() + "<br/>";

            //Jumma salah details
            resultString += "J Mode --> " + pref.getjummaMode() + "<br/>";
            resultString += "J Value --> " + pref.getjummaValue() + "<br/>";
            resultString += "J After --> " + pref.getjummaAfter() + "<br/>";
            resultString += "J Duration --> " + pref.getjummaDuration() + "<br/>";

            SettingsEntity settings = GetSettings();
            resultString += "IsCalculationMethodSaved --> " + settings.IsCalculationMethodSaved + "<br/>";
            resultString += "IsJurisdictionSaved --> " + settings.IsJurisdictionSaved + "<br/>";
            resultString += "IsLocationSaved --> " + settings.IsLocationSaved + "<br/>";

            resultString += "IsFajrSaved --> " + settings.IsFajrSaved + "<br/>";
            resultString += "IsZuhrSaved --> " + settings.IsInitialDemoShowed + "<br/>";
            resultString += "IsAsarSaved --> " + settings.IsFinalDemoShowed + "<br/>";

            resultString += "IsMagribSaved --> " + settings.IsSilenceMadeByMe + "<br/>";

            resultString += "IsIshaSaved --> " + settings.IsIshaSaved + "<br/>";
            resultString += "IsSilencerOff --> " + settings.IsSilencerOff + "<br/>";
            resultString += "IsJummaSaved --> " + settings.IsJummaSaved + "<br/>";
        } catch (Exception e) {
            // The message replaces the whole report, so a failure in either read discards the
            // entries already built.
            resultString = "Exception while getting settings " + e.getMessage() + e.getStackTrace().toString();
        }

        return resultString;
    }

}

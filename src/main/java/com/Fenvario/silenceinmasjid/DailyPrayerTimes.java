/*
 * Turns computed prayer times into concrete Date values, then into a start and end window for the
 * next prayer. The constructor asks PrayTime for the times on the given calendar's day and on a
 * Friday, and parses each "hh:mm AM/PM" string. For every prayer it stores the raw calculated time
 * and an effective time chosen by that prayer's stored mode. GetNextPrayerTimes builds such an
 * object and walks the prayers in daily order against the given moment. It returns the first
 * window that has not started, and if today has none it repeats the walk on tomorrow's times. Both
 * methods reload the shared static user preferences, which supply the modes, offsets, gaps and
 * durations.
 */
package com.Fenvario.silenceinmasjid;

import android.content.Context;

import com.Fenvario.silenceinmasjid.Entity.UserPref;
import com.Fenvario.silenceinmasjid.EntityMgr.UserPrefMgr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DailyPrayerTimes {
    public String TAG="DailyPrayerTime";
    /**
     * Effective times after each prayer's mode is applied. Each one stays null when its mode is
     * not 1, 2 or 3, or when an exception ends the constructor's loop before it is reached;
     * GetNextPrayerTimes skips null ones.
     */
    public Date _fajrTime;
    public Date _zuhrTime;
    public Date _asrTime;
    public Date _magribTime;
    public Date _ishaTime;
    public Date _JummaTime;

    /**
     * Raw calculated times on cal's date. They are set before the mode is applied, so they are
     * filled even when the matching effective field stays null. CalcJummaTime carries the Friday's
     * hour and minute but cal's date.
     */
    public Date CalcFajrTime;
    public Date CalcZuhrTime;
    public Date CalcJummaTime;
    public Date CalcAsarTime;
    public Date CalcMagribTime;
    public Date CalcIshaTime;

    public Date getFajrTime() {
        return _fajrTime;
    }
    public void setFajrTime(Date fajrTime) {
        this._fajrTime = fajrTime;
    }
    public Date getZuhrTime(){
        return _zuhrTime;
    }
    public void setZuhrTime(Date zuhrTime) {
        this._zuhrTime = zuhrTime;
    }
    public Date getAsrTime(){
        return _asrTime;
    }
    public void setAsrTime(Date asrTime) {
        this._asrTime = asrTime;
    }
    public Date getMagribTime(){
        return _magribTime;
    }
    public void setMagribTime(Date magribTime) {
        this._magribTime = magribTime;
    }
    public Date getIshaTime(){
        return _ishaTime;
    }
    public void setIshaTime(Date ishaTime) {
        this._ishaTime = ishaTime;
    }

    public Date getJummaTime(){
        return _JummaTime;
    }
    public void setJummaTime(Date jummaTime) {
        this._JummaTime = jummaTime;
    }

    /**
     * Shared by every instance and by the static method. Each constructor call and each
     * GetNextPrayerTimes call replaces it with a fresh load from UserPrefMgr, so the most recent
     * load is what all code sees.
     */
    static UserPref userPref = new UserPref();

    /**
     * TimeFormat must make PrayTime return strings in the "hh:mm AM/PM" shape that outputFormat
     * parses. Otherwise the first parse throws, the catch logs it, and every field stays null. cal
     * supplies the date of every result: only the hour and minute are overwritten in clones, so
     * its seconds and milliseconds carry through. The remaining parameters go straight to
     * PrayTime.
     */
    public DailyPrayerTimes(Context context,Calendar cal, double Latitude, double Longitude, int TimeFormat, int CalcMethod,int asrJuristic) {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        // Offset of the device's default zone in hours, including daylight saving, taken at the
        // current instant rather than at cal's date. For example, 19800000 ms for a +05:30 zone
        // gives 19800000 / 3600000 = 5.5.
        double timezone = (tz.getOffset(Calendar.getInstance().getTimeInMillis())) / (1000.0 * 60.0 * 60.0);

        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(TimeFormat);
        prayers.setCalcMethod(CalcMethod);
        prayers.setAsrJuristic(asrJuristic);
        // Selects PrayTime's AngleBased high-latitude adjustment before any times are requested,
        // so both the day and the Friday lists below use it.
        prayers.setAdjustHighLats(prayers.AngleBased);
        // All-zero tuning offsets. Any per-prayer shift the user wants comes only from the mode-2
        // minute values further down.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        prayers.tune(offsets);

        ArrayList<String> prayerTimes;
        ArrayList<String> prayerNames;
        Date myFajrTime;
        Date myZuhrTime;
        Date myAsrTime;
        Date myMagribTime;
        Date myIshaTime;
        Date myJummaTime;

        // Friday of next week, used for the Jumma time
        Calendar day2 = Calendar.getInstance();
        // day2 comes from the device clock, not from cal. Setting DAY_OF_WEEK moves within the
        // current week as the locale counts it, then seven days are added. On a Wednesday the
        // 10th, in a week starting Sunday, this gives Friday the 12th and then the 19th. Only the
        // hour and minute of that day's Dhuhr are used later.
        day2.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        day2.add(Calendar.DATE, 7);

        // prayerTimes and prayerNames are parallel lists: the loop reads the time at index i for
        // the name at index i. They must therefore come from the same PrayTime instance with the
        // same settings.
        prayerTimes = prayers.getPrayerTimes(cal, Latitude, Longitude, timezone);
        prayerNames = prayers.getTimeNames();

        // Computed with the same settings for day2 and read with the same index i as prayerTimes.
        // Its Dhuhr entry sits at the same position and is used as the Jumma time.
        ArrayList<String> prayerTimes2 = prayers.getPrayerTimes(day2, Latitude, Longitude, timezone);

        // Locale.ENGLISH keeps the AM/PM markers parseable whatever the device language. Parsing
        // yields a Date on the epoch day, and only its hour and minute are copied into a clone of
        // cal, which puts the time on cal's date. For example, "01:15 PM" gives hour 13 and minute
        // 15.
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        // Reloaded so the modes and values below match the stored preferences at construction
        // time. This also replaces the shared static copy for every other user of the class.
        userPref=UserPrefMgr.getUserPref(context);
        try {
            // One pass over the names. Each matching branch fills its calculated field first and
            // its effective field second, and a name with no branch is ignored. Any exception,
            // such as a bad value string, jumps to the catch and ends the loop, so prayers later
            // in the list keep null fields.
            for(int i=0; i< prayerNames.size();i++) {
                // Names are compared exactly, so they must match the spellings returned by
                // PrayTime's getTimeNames: Fajr, Dhuhr, Asr, Maghrib, Isha.
                if (prayerNames.get(i).equals("Fajr")) {
                    //getting Calculated Fajr time
                    myFajrTime = outputFormat.parse(prayerTimes.get(i));
                    // Cloning leaves the caller's cal untouched. Every branch below builds its own
                    // copy for the same reason, so one prayer's hour and minute never leak into
                    // another.
                    Calendar mCalendar = (Calendar) cal.clone();
                    mCalendar.set(Calendar.HOUR_OF_DAY, myFajrTime.getHours());
                    mCalendar.set(Calendar.MINUTE, myFajrTime.getMinutes());
                    CalcFajrTime = mCalendar.getTime();

                    // getting calculated or fixed Fajr time according to mode
                    if (userPref.getFajrMode()==1)
                    {
                        // Mode 1: the effective time equals the calculated time on cal's date.
                        Calendar mCalendar2 = (Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, myFajrTime.getHours());
                        mCalendar2.set(Calendar.MINUTE, myFajrTime.getMinutes());
                        this.setFajrTime(mCalendar2.getTime());
                    }
                    else if (userPref.getFajrMode()==2) {
                        // Mode 2: the value string is a signed whole number of minutes, added to
                        // the parsed time before the hour and minute are taken. For example, 05:10
                        // AM with "15" gives 05:25, and with "-20" gives 04:50. Crossing midnight
                        // wraps only the hour: 23:50 plus 20 becomes 00:10 on cal's date, not the
                        // next day. A non-numeric value throws NumberFormatException into the
                        // catch.
                        long mFajrTimeVal = myFajrTime.getTime();
                        Date mFajrTime2 = new Date(mFajrTimeVal + (Integer.parseInt(userPref.getFajrValue()) * 60L * 1000));
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, mFajrTime2.getHours());
                        mCalendar2.set(Calendar.MINUTE, mFajrTime2.getMinutes());
                        this.setFajrTime(mCalendar2.getTime());
                    }
                    else if (userPref.getFajrMode()==3) {
                        // Mode 3: the value string is a fixed clock time in the same "hh:mm AM/PM"
                        // shape. A string in any other shape throws ParseException into the catch.
                        Date mFajrTime2 = outputFormat.parse(userPref.getFajrValue());
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, mFajrTime2.getHours());
                        mCalendar2.set(Calendar.MINUTE, mFajrTime2.getMinutes());
                        this.setFajrTime(mCalendar2.getTime());
                    }
                    else{
                        // Any other mode, including an unset one, logs an error and leaves
                        // _fajrTime null. The loop continues with the next name.
                        LogAppUsage.LogMyAppUsage(context, context.getPackageName(),"Error", "FajrModeBlank");
                    }
                }
                if (prayerNames.get(i).equals("Dhuhr")) {
                    // getting Calculated Zuhr Time
                    myZuhrTime = outputFormat.parse(prayerTimes.get(i));
                    Calendar mCalendar = (Calendar) cal.clone();
                    mCalendar.set(Calendar.HOUR_OF_DAY, myZuhrTime.getHours());
                    mCalendar.set(Calendar.MINUTE, myZuhrTime.getMinutes());
                    CalcZuhrTime = mCalendar.getTime();

                    // Same three-mode choice as Fajr, driven by the Zuhr mode and value, and with
                    // the same wrap-around and parsing rules.
                    if (userPref.getZuhrMode() == 1) {
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, myZuhrTime.getHours());
                        mCalendar2.set(Calendar.MINUTE, myZuhrTime.getMinutes());
                        this.setZuhrTime(mCalendar2.getTime());
                    }
                    else if (userPref.getZuhrMode() == 2)
                    {
                        long mZuhrTimeVal = myZuhrTime.getTime();
                        Date mZuhrTime2 = new Date(mZuhrTimeVal + (Integer.parseInt(userPref.getZuhrValue()) * 60L * 1000));
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, mZuhrTime2.getHours());
                        mCalendar2.set(Calendar.MINUTE, mZuhrTime2.getMinutes());
                        this.setZuhrTime(mCalendar2.getTime());
                    }
                    else if (userPref.getZuhrMode() == 3){
                        Date mZuhrTime2 = outputFormat.parse(userPref.getZuhrValue());
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, mZuhrTime2.getHours());
                        mCalendar2.set(Calendar.MINUTE, mZuhrTime2.getMinutes());
                        this.setZuhrTime(mCalendar2.getTime());
                    }
                    else{
                        // Execution falls through to the Jumma step below, so the Jumma times are
                        // still computed when the Zuhr mode is unknown.
                        LogAppUsage.LogMyAppUsage(context, context.getPackageName(),"Error", "ZuhrModeBlank");
                    }

                    //getting Jumma time
                    myJummaTime = outputFormat.parse(prayerTimes2.get(i));
                    // This runs inside the Dhuhr branch because Jumma reuses the Dhuhr index i of
                    // prayerTimes2. The hour and minute come from day2's Friday and the date from
                    // cal. CalcJummaTime is therefore a time on cal's date, whatever weekday that
                    // is.
                    Calendar mCalendar2 = (Calendar) cal.clone();
                    mCalendar2.set(Calendar.HOUR_OF_DAY, myJummaTime.getHours());
                    mCalendar2.set(Calendar.MINUTE, myJummaTime.getMinutes());
                    CalcJummaTime = mCalendar2.getTime();

                    // getting fixed or calculated Jumma time
                    if (userPref.getjummaMode()==1)
                    {
                        // The Jumma modes mirror the others: 1 is the calculated time, 2 adds the
                        // Jumma value in minutes, and 3 uses the Jumma value as a fixed clock
                        // time.
                        Calendar mCalendar3=(Calendar) cal.clone();
                        mCalendar3.set(Calendar.HOUR_OF_DAY, myJummaTime.getHours());
                        mCalendar3.set(Calendar.MINUTE, myJummaTime.getMinutes());
                        this.setJummaTime(mCalendar3.getTime());
                    }
                    else if (userPref.getjummaMode()==2) {
                        long mJummaTimeVal = myJummaTime.getTime();
                        Date mJummaTime2 = new Date(mJummaTimeVal + (Integer.parseInt(userPref.getjummaValue()) * 60L * 1000));
                        Calendar mCalendar3=(Calendar) cal.clone();
                        mCalendar3.set(Calendar.HOUR_OF_DAY, mJummaTime2.getHours());
                        mCalendar3.set(Calendar.MINUTE, mJummaTime2.getMinutes());
                        this.setJummaTime(mCalendar3.getTime());
                    }
                    else if (userPref.getjummaMode()==3) {
                        Date mJummaTime2 = outputFormat.parse(userPref.getjummaValue());
                        Calendar mCalendar3=(Calendar) cal.clone();
                        mCalendar3.set(Calendar.HOUR_OF_DAY, mJummaTime2.getHours());
                        mCalendar3.set(Calendar.MINUTE, mJummaTime2.getMinutes());
                        this.setJummaTime(mCalendar3.getTime());

                    }
                    else{
                        // An unknown Jumma mode leaves _JummaTime null. On a Friday the scheduler
                        // then logs JummaNull and moves on to Asr; Zuhr is not tried on that day.
                        LogAppUsage.LogMyAppUsage(context, context.getPackageName(),"Error", "JummaModeBlank");
                    }
                }
                // Same pattern for Asr. Its calculated value already reflects the asrJuristic
                // setting given to PrayTime above.
                if (prayerNames.get(i).equals("Asr")) {
                    // getting Calculated Asar time
                    myAsrTime = outputFormat.parse(prayerTimes.get(i));
                    Calendar mCalendar = (Calendar) cal.clone();
                    mCalendar.set(Calendar.HOUR_OF_DAY, myAsrTime.getHours());
                    mCalendar.set(Calendar.MINUTE, myAsrTime.getMinutes());
                    CalcAsarTime = mCalendar.getTime();

                    // getting fixed or calculated Asar time
                    if (userPref.getAsrMode()==1)
                    {
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, myAsrTime.getHours());
                        mCalendar2.set(Calendar.MINUTE, myAsrTime.getMinutes());
                        this.setAsrTime(mCalendar2.getTime());
                    }
                    else if (userPref.getAsrMode()==2) {
                        long mAsarTimeVal = myAsrTime.getTime();
                        Date mAsarTime2 = new Date(mAsarTimeVal + (Integer.parseInt(userPref.getAsrValue()) * 60L * 1000));
                        Calendar mCalendar3=(Calendar) cal.clone();
                        mCalendar3.set(Calendar.HOUR_OF_DAY, mAsarTime2.getHours());
                        mCalendar3.set(Calendar.MINUTE, mAsarTime2.getMinutes());
                        this.setAsrTime(mCalendar3.getTime());
                    }
                    else if (userPref.getAsrMode()==3) {
                        Date mAsarTime2 = outputFormat.parse(userPref.getAsrValue());
                        Calendar mCalendar3=(Calendar) cal.clone();
                        mCalendar3.set(Calendar.HOUR_OF_DAY, mAsarTime2.getHours());
                        mCalendar3.set(Calendar.MINUTE, mAsarTime2.getMinutes());
                        this.setAsrTime(mCalendar3.getTime());
                    }
                    else{
                        LogAppUsage.LogMyAppUsage(context, context.getPackageName(),"Error", "AsarModeBlank");
                    }
                }
                // Maghrib follows the same three modes. Its preference getters are spelled Magrib.
                if (prayerNames.get(i).equals("Maghrib")) {
                    // getting Calculated Magrib time
                    myMagribTime = outputFormat.parse(prayerTimes.get(i));
                    Calendar mCalendar = (Calendar) cal.clone();
                    mCalendar.set(Calendar.HOUR_OF_DAY, myMagribTime.getHours());
                    mCalendar.set(Calendar.MINUTE, myMagribTime.getMinutes());
                    CalcMagribTime = mCalendar.getTime();

                    // getting fixed or calculated Magrib time
                    if (userPref.getMagribMode()==1)
                    {
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, myMagribTime.getHours());
                        mCalendar2.set(Calendar.MINUTE, myMagribTime.getMinutes());
                        this.setMagribTime(mCalendar2.getTime());
                    }
                    else if (userPref.getMagribMode()==2) {
                        long mMagribTimeVal = myMagribTime.getTime();
                        Date mMagribTime2 = new Date(mMagribTimeVal + (Integer.parseInt(userPref.getMagribValue()) * 60L * 1000));
                        Calendar mCalendar3=(Calendar) cal.clone();
                        mCalendar3.set(Calendar.HOUR_OF_DAY, mMagribTime2.getHours());
                        mCalendar3.set(Calendar.MINUTE, mMagribTime2.getMinutes());
                        this.setMagribTime(mCalendar3.getTime());
                    }
                    else if (userPref.getMagribMode()==3) {
                        Date mMagribTime2 = outputFormat.parse(userPref.getMagribValue());
                        Calendar mCalendar3=(Calendar) cal.clone();
                        mCalendar3.set(Calendar.HOUR_OF_DAY, mMagribTime2.getHours());
                        mCalendar3.set(Calendar.MINUTE, mMagribTime2.getMinutes());
                        this.setMagribTime(mCalendar3.getTime());
                    }
                    else{
                        LogAppUsage.LogMyAppUsage(context, context.getPackageName(),"Error", "MaghribModeBlank");
                    }
                }
                // Isha is the last name handled. After it the loop ends and the constructor
                // returns with whatever fields were filled.
                if (prayerNames.get(i).equals("Isha")) {
                    // getting Calculated Isha Time
                    myIshaTime = outputFormat.parse(prayerTimes.get(i));
                    Calendar mCalendar = (Calendar) cal.clone();
                    mCalendar.set(Calendar.HOUR_OF_DAY, myIshaTime.getHours());
                    mCalendar.set(Calendar.MINUTE, myIshaTime.getMinutes());
                    CalcIshaTime = mCalendar.getTime();

                    // getting fixed or calculated Isha time
                    if (userPref.getIshaMode() == 1)
                    {
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, myIshaTime.getHours());
                        mCalendar2.set(Calendar.MINUTE, myIshaTime.getMinutes());
                        this.setIshaTime(mCalendar2.getTime());
                    }
                    else if (userPref.getIshaMode() == 2) {
                        long mIshaTimeVal = myIshaTime.getTime();
                        Date mIshaTime2 = new Date(mIshaTimeVal + (Integer.parseInt(userPref.getIshaValue()) * 60L * 1000));
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, mIshaTime2.getHours());
                        mCalendar2.set(Calendar.MINUTE, mIshaTime2.getMinutes());
                        this.setIshaTime(mCalendar2.getTime());
                    }
                    else if (userPref.getIshaMode() == 3) {
                        Date mIshaTime2 = outputFormat.parse(userPref.getIshaValue());
                        Calendar mCalendar2=(Calendar) cal.clone();
                        mCalendar2.set(Calendar.HOUR_OF_DAY, mIshaTime2.getHours());
                        mCalendar2.set(Calendar.MINUTE, mIshaTime2.getMinutes());
                        this.setIshaTime(mCalendar2.getTime());
                    }
                    else{
                        LogAppUsage.LogMyAppUsage(context, context.getPackageName(),"Error", "IshaModeBlank");
                    }
                }
            }

        } catch (Exception e)
        {
            // Catches every failure from the loop, including parse and number errors, and logs it.
            // The constructor still returns normally, so each getter may give null and callers
            // test for that.
            MyLog.e("Exception",e);
        }
    }
    /**
     * Returns the next silence window as exactly two MySchedule entries with the same NameOfSalah.
     * The first is the start, the prayer time plus the After gap with seconds zeroed; the second
     * is the end, the start plus the Duration. Prayers are tried in daily order, and the first
     * whose start is not yet reached at cal and whose Duration is positive is chosen. If nothing
     * qualifies today, tomorrow is tried the same way. An empty list means nothing was found; the
     * result is never null.
     */
    public static ArrayList<MySchedule> GetNextPrayerTimes(Context context,Calendar cal, double Latitude, double Longitude, int TimeFormat, int CalcMethod,int asrJuristic) {

        // Built for cal's own date. A null field here means that prayer could not be resolved.
        DailyPrayerTimes DailyPrayerTimesObj= new DailyPrayerTimes(context,cal,Latitude,Longitude,TimeFormat,CalcMethod,asrJuristic);
        try {
            new DBHelper(context).GetDBText();
            // Each line calls toString on a getter result, so the first null time throws
            // NullPointerException. The empty catch absorbs it and the remaining log lines are
            // skipped; scheduling below is not affected.
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "CalculatedFajr", String.valueOf(DailyPrayerTimesObj.getFajrTime().toString()));
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "CalculatedZuhr", String.valueOf(DailyPrayerTimesObj.getZuhrTime().toString()));
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "CalculatedAsr", String.valueOf(DailyPrayerTimesObj.getAsrTime().toString()));
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "CalculatedMagrib", String.valueOf(DailyPrayerTimesObj.getMagribTime().toString()));
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "CalculatedIsha", String.valueOf(DailyPrayerTimesObj.getIshaTime().toString()));
        }catch(Exception ex)
        {
        }

        // Stays empty until a window is chosen. Every successful branch adds two entries and
        // returns at once, so the list never holds more than two.
        ArrayList<MySchedule> MyScheduleList=new ArrayList<MySchedule>();
        // Reloaded after the constructor's own load, so gaps and durations come from the stored
        // preferences as they are now.
        userPref=UserPrefMgr.getUserPref(context);

        // Fajr is tried first. It is skipped when its time is null, when its start has already
        // been reached, or when its Duration is zero or negative.
        if (DailyPrayerTimesObj.getFajrTime() != null)
        {
            // Prayer time plus the After gap in minutes, widened to long before the multiply. For
            // example, Fajr 05:10 with After 10 gives 05:20: a cal of 05:00 uses this window,
            // while a cal of 05:25 moves on.
            Date FajrTimeWithGap = new Date(DailyPrayerTimesObj.getFajrTime().getTime() + (userPref.getFajrAfter() * 60L * 1000));

            // before is strict, so a cal exactly at the start counts as already started and this
            // prayer is passed over.
            if ((cal.getTime().before(FajrTimeWithGap) == true) && (userPref.getFajrDuration() > 0)) {
                // A fresh calendar in the default zone holds the window. The After minutes are
                // added before the seconds are cleared, so a prayer time of 05:10:42 with After 10
                // starts at 05:20:00.
                Calendar MySchedule1 = Calendar.getInstance();
                MySchedule1.setTime(DailyPrayerTimesObj.getFajrTime());
                MySchedule1.add(Calendar.MINUTE, (userPref.getFajrAfter()));
                MySchedule1.set(Calendar.SECOND, 0); // keep it at 0
                Date FajrTimeWithAfterGap = MySchedule1.getTime();
                // Duration is added to the already shifted calendar, so the end is start plus
                // Duration, not prayer time plus Duration. With After 10 and Duration 30, a 05:10
                // Fajr gives 05:20 and 05:50.
                MySchedule1.add(Calendar.MINUTE, (userPref.getFajrDuration()));
                Date FajrTimeWithEndGap = MySchedule1.getTime();
                MySchedule NextSchedule1 = new MySchedule();
                NextSchedule1.timeOfSalah = FajrTimeWithAfterGap;
                NextSchedule1.NameOfSalah = "Fajr";

                MySchedule NextSchedule2 = new MySchedule();
                NextSchedule2.timeOfSalah = FajrTimeWithEndGap;
                NextSchedule2.NameOfSalah = "Fajr";

                // The start is added before the end, and both carry the same name, so only their
                // position tells them apart.
                MyScheduleList.add(NextSchedule1);
                MyScheduleList.add(NextSchedule2);
                return MyScheduleList;
            }
        }
        else
        {
            // A null Fajr is only logged. The walk continues with the midday slot.
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "FarjNull", "FajrNull");
        }

        // When cal is a Friday, the Jumma time takes the midday slot and Zuhr is not tried. On
        // other days only Zuhr is.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY){
            if (DailyPrayerTimesObj.getJummaTime() != null)
            {
                // Same window rule as Fajr, using the Jumma After and Duration values and the
                // label "Jumma".
                Date JummaTimeWithGap = new Date(DailyPrayerTimesObj.getJummaTime().getTime() + (userPref.getjummaAfter() * 60L * 1000));

                if ((cal.getTime().before(JummaTimeWithGap) == true) && (userPref.getjummaDuration() > 0)) {
                    Calendar MySchedule2 = Calendar.getInstance();
                    MySchedule2.setTime(DailyPrayerTimesObj.getJummaTime());
                    MySchedule2.add(Calendar.MINUTE, (userPref.getjummaAfter()));
                    MySchedule2.set(Calendar.SECOND, 0); // keep it at 0
                    Date JummaTimeWithAfterGap = MySchedule2.getTime();
                    MySchedule2.add(Calendar.MINUTE, (userPref.getjummaDuration()));
                    Date JummaTimeWithEndGap = MySchedule2.getTime();
                    MySchedule NextSchedule1 = new MySchedule();
                    NextSchedule1.timeOfSalah = JummaTimeWithAfterGap;
                    NextSchedule1.NameOfSalah = "Jumma";

                    MySchedule NextSchedule2 = new MySchedule();
                    NextSchedule2.timeOfSalah = JummaTimeWithEndGap;
                    NextSchedule2.NameOfSalah = "Jumma";

                    MyScheduleList.add(NextSchedule1);
                    MyScheduleList.add(NextSchedule2);
                    return MyScheduleList;
                }
            }
            else
            {
                LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "JummaNull", "JummaNull");
            }
        }
        else {
            // Midday slot on days other than Friday, using the Zuhr gap and Duration and the label
            // "Zuhr".
            if (DailyPrayerTimesObj.getZuhrTime() != null) {
                Date ZuhrTimeWithGap = new Date(DailyPrayerTimesObj.getZuhrTime().getTime() + (userPref.getZuhrAfter() * 60L * 1000));
                if ((cal.getTime().before(ZuhrTimeWithGap) == true) && (userPref.getZuhrDuration() > 0)) {
                    Calendar MySchedule4 = Calendar.getInstance();
                    MySchedule4.setTime(DailyPrayerTimesObj.getZuhrTime());
                    MySchedule4.add(Calendar.MINUTE, (userPref.getZuhrAfter()));
                    MySchedule4.set(Calendar.SECOND, 0); // keep it at 0
                    Date ZuhrTimeWithAfterGap = MySchedule4.getTime();
                    MySchedule4.add(Calendar.MINUTE, (userPref.getZuhrDuration()));
                    Date ZuhrTimeWithEndGap = MySchedule4.getTime();
                    MySchedule NextSchedule1 = new MySchedule();
                    NextSchedule1.timeOfSalah = ZuhrTimeWithAfterGap;
                    NextSchedule1.NameOfSalah = "Zuhr";

                    MySchedule NextSchedule2 = new MySchedule();
                    NextSchedule2.timeOfSalah = ZuhrTimeWithEndGap;
                    NextSchedule2.NameOfSalah = "Zuhr";

                    MyScheduleList.add(NextSchedule1);
                    MyScheduleList.add(NextSchedule2);
                    return MyScheduleList;
                }
            }
            else
            {
                LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "ZuhrNull", "ZuhrNull");
            }

        }

        // Asr window, labelled "Asar". It is reached only when neither the morning nor the midday
        // slot returned.
        if (DailyPrayerTimesObj.getAsrTime() != null)
        {
            Date AsrTimeWithGap = new Date(DailyPrayerTimesObj.getAsrTime().getTime() + (userPref.getAsrAfter() * 60L * 1000));
            if ((cal.getTime().before(AsrTimeWithGap) == true) && (userPref.getAsrDuration() > 0)) {
                Calendar MySchedule6 = Calendar.getInstance();
                MySchedule6.setTime(DailyPrayerTimesObj.getAsrTime());
                MySchedule6.add(Calendar.MINUTE, (userPref.getAsrAfter()));
                MySchedule6.set(Calendar.SECOND, 0); // keep it at 0
                Date AsrTimeWithAfterGap = MySchedule6.getTime();
                MySchedule6.add(Calendar.MINUTE, (userPref.getAsrDuration()));
                Date AsrTimeWithEndGap = MySchedule6.getTime();
                MySchedule NextSchedule1 = new MySchedule();
                NextSchedule1.timeOfSalah = AsrTimeWithAfterGap;
                NextSchedule1.NameOfSalah = "Asar";

                MySchedule NextSchedule2 = new MySchedule();
                NextSchedule2.timeOfSalah = AsrTimeWithEndGap;
                NextSchedule2.NameOfSalah = "Asar";

                MyScheduleList.add(NextSchedule1);
                MyScheduleList.add(NextSchedule2);
                return MyScheduleList;
            }
        }
        else
        {
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "AsrNull", "AsrNull");
        }
        // Maghrib window, labelled "Magrib", built from the Magrib After and Duration preferences
        // with the same strict before test.
        if (DailyPrayerTimesObj.getMagribTime() != null)
        {
            Date MagribTimeWithGap = new Date(DailyPrayerTimesObj.getMagribTime().getTime() + (userPref.getMagribAFter() * 60L * 1000));
            if ((cal.getTime().before(MagribTimeWithGap) == true) && (userPref.getMagribDuration() > 0)) {
                Calendar MySchedule8 = Calendar.getInstance();
                MySchedule8.setTime(DailyPrayerTimesObj.getMagribTime());
                MySchedule8.add(Calendar.MINUTE, (userPref.getMagribAFter()));
                MySchedule8.set(Calendar.SECOND, 0); // keep it at 0
                Date MagribTimeWithAfterGap = MySchedule8.getTime();
                MySchedule8.add(Calendar.MINUTE, (userPref.getMagribDuration()));
                Date MagribTimeWithEndGap = MySchedule8.getTime();
                MySchedule NextSchedule1 = new MySchedule();
                NextSchedule1.timeOfSalah = MagribTimeWithAfterGap;
                NextSchedule1.NameOfSalah = "Magrib";

                MySchedule NextSchedule2 = new MySchedule();
                NextSchedule2.timeOfSalah = MagribTimeWithEndGap;
                NextSchedule2.NameOfSalah = "Magrib";
                MyScheduleList.add(NextSchedule1);
                MyScheduleList.add(NextSchedule2);
                return MyScheduleList;
            }
        }
        else
        {
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "MagribNull", "MagribNull");
        }
        // Isha is the last slot of the day. If it is skipped too, the list is still empty and the
        // tomorrow fallback runs.
        if (DailyPrayerTimesObj.getIshaTime() != null)
        {
            Date IshaTimeWithGap = new Date(DailyPrayerTimesObj.getIshaTime().getTime() + (userPref.getIshaAfter() * 60L * 1000));
            if ((cal.getTime().before(IshaTimeWithGap) == true) && (userPref.getIshaDuration() > 0)) {
                Calendar MySchedule10 = Calendar.getInstance();
                MySchedule10.setTime(DailyPrayerTimesObj.getIshaTime());
                MySchedule10.add(Calendar.MINUTE, (userPref.getIshaAfter()));
                MySchedule10.set(Calendar.SECOND, 0); // keep it at 0
                Date IshaTimeWithAfterGap = MySchedule10.getTime();
                MySchedule10.add(Calendar.MINUTE, (userPref.getIshaDuration()));
                Date IshaTimeWithEndGap = MySchedule10.getTime();
                MySchedule NextSchedule1 = new MySchedule();
                NextSchedule1.timeOfSalah = IshaTimeWithAfterGap;
                NextSchedule1.NameOfSalah = "Isha";

                MySchedule NextSchedule2 = new MySchedule();
                NextSchedule2.timeOfSalah = IshaTimeWithEndGap;
                NextSchedule2.NameOfSalah = "Isha";
                MyScheduleList.add(NextSchedule1);
                MyScheduleList.add(NextSchedule2);
                return MyScheduleList;
            }
        }
        else
        {
            LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "IshaNull", "IshaNull");
        }
        // The list can only be empty here, because every adding branch returns. The test is
        // reached when Isha has passed, and also when every slot was skipped for a null time or a
        // non-positive Duration.
        if(MyScheduleList.size()==0)////If it reaches here then it means Isha finished
        {
            MyLog.d("Exceptional case that Isha is finished", "Exceptional case that Isha is finished");
            // Midnight at the start of tomorrow by the device clock, which may differ from the day
            // after cal. The Friday check further down uses this calendar's weekday.
            Calendar c = new GregorianCalendar();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            // The fields are cleared before a day is added, so the result is exactly 00:00:00.000
            // of the next calendar day, including across month and year ends.
            c.add(Calendar.DATE, 1);
            // Replaces the local object with tomorrow's times. The checks below still compare
            // against cal, so when cal is today any tomorrow slot with a positive Duration
            // normally passes the before test.
            DailyPrayerTimesObj = new DailyPrayerTimes(context, c, Latitude, Longitude, TimeFormat, CalcMethod,asrJuristic);

            // Tomorrow's slots are walked in the same order with the same rules. The log tags end
            // in 1 so they can be told apart from today's.
            if (DailyPrayerTimesObj.getFajrTime() != null)
            {
                Date FajrTimeWithGap = new Date(DailyPrayerTimesObj.getFajrTime().getTime() + (userPref.getFajrAfter() * 60L * 1000));

                if ((cal.getTime().before(FajrTimeWithGap) == true) && (userPref.getFajrDuration() > 0)) {
                    Calendar MySchedule1 = Calendar.getInstance();
                    MySchedule1.setTime(DailyPrayerTimesObj.getFajrTime());
                    MySchedule1.add(Calendar.MINUTE, (userPref.getFajrAfter()));
                    MySchedule1.set(Calendar.SECOND, 0); // keep it at 0
                    Date FajrTimeWithAfterGap = MySchedule1.getTime();
                    MySchedule1.add(Calendar.MINUTE, (userPref.getFajrDuration()));
                    Date FajrTimeWithEndGap = MySchedule1.getTime();
                    MySchedule NextSchedule1 = new MySchedule();
                    NextSchedule1.timeOfSalah = FajrTimeWithAfterGap;
                    NextSchedule1.NameOfSalah = "Fajr";

                    MySchedule NextSchedule2 = new MySchedule();
                    NextSchedule2.timeOfSalah = FajrTimeWithEndGap;
                    NextSchedule2.NameOfSalah = "Fajr";

                    MyScheduleList.add(NextSchedule1);
                    MyScheduleList.add(NextSchedule2);
                    return MyScheduleList;
                }
            }
            else
            {
                LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "FarjNull1", "FajrNull1");
            }

            // Tomorrow's weekday decides between Jumma and Zuhr for the midday slot here.
            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                if (DailyPrayerTimesObj.getJummaTime() != null) {
                    Date JummaTimeWithGap = new Date(DailyPrayerTimesObj.getJummaTime().getTime() + (userPref.getjummaAfter() * 60L * 1000));

                    if ((cal.getTime().before(JummaTimeWithGap) == true) && (userPref.getjummaDuration() > 0)) {
                        Calendar MySchedule2 = Calendar.getInstance();
                        MySchedule2.setTime(DailyPrayerTimesObj.getJummaTime());
                        MySchedule2.add(Calendar.MINUTE, (userPref.getjummaAfter()));
                        MySchedule2.set(Calendar.SECOND, 0); // keep it at 0
                        Date JummaTimeWithAfterGap = MySchedule2.getTime();
                        MySchedule2.add(Calendar.MINUTE, (userPref.getjummaDuration()));
                        Date JummaTimeWithEndGap = MySchedule2.getTime();
                        MySchedule NextSchedule1 = new MySchedule();
                        NextSchedule1.timeOfSalah = JummaTimeWithAfterGap;
                        NextSchedule1.NameOfSalah = "Jumma";

                        MySchedule NextSchedule2 = new MySchedule();
                        NextSchedule2.timeOfSalah = JummaTimeWithEndGap;
                        NextSchedule2.NameOfSalah = "Jumma";

                        MyScheduleList.add(NextSchedule1);
                        MyScheduleList.add(NextSchedule2);
                        return MyScheduleList;
                    }
                }
                else
                {
                    LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "JummaNull1", "JummaNull1");
                }
            } else {
                // Tomorrow's Zuhr slot on days other than Friday, with the same gap, Duration and
                // label as today's.
                if (DailyPrayerTimesObj.getZuhrTime() != null) {
                    Date ZuhrTimeWithGap = new Date(DailyPrayerTimesObj.getZuhrTime().getTime() + (userPref.getZuhrAfter() * 60L * 1000));
                    if ((cal.getTime().before(ZuhrTimeWithGap) == true) && (userPref.getZuhrDuration() > 0)) {
                        Calendar MySchedule4 = Calendar.getInstance();
                        MySchedule4.setTime(DailyPrayerTimesObj.getZuhrTime());
                        MySchedule4.add(Calendar.MINUTE, (userPref.getZuhrAfter()));
                        MySchedule4.set(Calendar.SECOND, 0); // keep it at 0
                        Date ZuhrTimeWithAfterGap = MySchedule4.getTime();
                        MySchedule4.add(Calendar.MINUTE, (userPref.getZuhrDuration()));
                        Date ZuhrTimeWithEndGap = MySchedule4.getTime();
                        MySchedule NextSchedule1 = new MySchedule();
                        NextSchedule1.timeOfSalah = ZuhrTimeWithAfterGap;
                        NextSchedule1.NameOfSalah = "Zuhr";

                        MySchedule NextSchedule2 = new MySchedule();
                        NextSchedule2.timeOfSalah = ZuhrTimeWithEndGap;
                        NextSchedule2.NameOfSalah = "Zuhr";

                        MyScheduleList.add(NextSchedule1);
                        MyScheduleList.add(NextSchedule2);
                        return MyScheduleList;
                    }
                }
                else
                {
                    LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "ZuhrNull1", "ZuhrNull1");
                }
            }


            // Tomorrow's Asr slot, tried only when the morning and midday slots for tomorrow did
            // not return.
            if (DailyPrayerTimesObj.getAsrTime() != null) {
                Date AsrTimeWithGap = new Date(DailyPrayerTimesObj.getAsrTime().getTime() + (userPref.getAsrAfter() * 60L * 1000));
                if ((cal.getTime().before(AsrTimeWithGap) == true) && (userPref.getAsrDuration() > 0)) {
                    Calendar MySchedule6 = Calendar.getInstance();
                    MySchedule6.setTime(DailyPrayerTimesObj.getAsrTime());
                    MySchedule6.add(Calendar.MINUTE, (userPref.getAsrAfter()));
                    MySchedule6.set(Calendar.SECOND, 0); // keep it at 0
                    Date AsrTimeWithAfterGap = MySchedule6.getTime();
                    MySchedule6.add(Calendar.MINUTE, (userPref.getAsrDuration()));
                    Date AsrTimeWithEndGap = MySchedule6.getTime();
                    MySchedule NextSchedule1 = new MySchedule();
                    NextSchedule1.timeOfSalah = AsrTimeWithAfterGap;
                    NextSchedule1.NameOfSalah = "Asar";

                    MySchedule NextSchedule2 = new MySchedule();
                    NextSchedule2.timeOfSalah = AsrTimeWithEndGap;
                    NextSchedule2.NameOfSalah = "Asar";

                    MyScheduleList.add(NextSchedule1);
                    MyScheduleList.add(NextSchedule2);
                    return MyScheduleList;
                }
            }
            else
            {
                LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "AsrNull1", "AsrNull1");
            }

            // Tomorrow's Maghrib slot, with the same Magrib gap and Duration values as today's.
            if (DailyPrayerTimesObj.getMagribTime() != null) {
                Date MagribTimeWithGap = new Date(DailyPrayerTimesObj.getMagribTime().getTime() + (userPref.getMagribAFter() * 60L * 1000));
                if ((cal.getTime().before(MagribTimeWithGap) == true) && (userPref.getMagribDuration() > 0)) {
                    Calendar MySchedule8 = Calendar.getInstance();
                    MySchedule8.setTime(DailyPrayerTimesObj.getMagribTime());
                    MySchedule8.add(Calendar.MINUTE, (userPref.getMagribAFter()));
                    MySchedule8.set(Calendar.SECOND, 0); // keep it at 0
                    Date MagribTimeWithAfterGap = MySchedule8.getTime();
                    MySchedule8.add(Calendar.MINUTE, (userPref.getMagribDuration()));
                    Date MagribTimeWithEndGap = MySchedule8.getTime();
                    MySchedule NextSchedule1 = new MySchedule();
                    NextSchedule1.timeOfSalah = MagribTimeWithAfterGap;
                    NextSchedule1.NameOfSalah = "Magrib";

                    MySchedule NextSchedule2 = new MySchedule();
                    NextSchedule2.timeOfSalah = MagribTimeWithEndGap;
                    NextSchedule2.NameOfSalah = "Magrib";
                    MyScheduleList.add(NextSchedule1);
                    MyScheduleList.add(NextSchedule2);
                    return MyScheduleList;
                }
            }
            else
            {
                LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "MagribNull1", "MagribNull1");
            }

            // Tomorrow's Isha is the last candidate. If it is skipped, the list stays empty.
            if (DailyPrayerTimesObj.getIshaTime() != null) {
                Date IshaTimeWithGap = new Date(DailyPrayerTimesObj.getIshaTime().getTime() + (userPref.getIshaAfter() * 60L * 1000));
                if ((cal.getTime().before(IshaTimeWithGap) == true) && (userPref.getIshaDuration() > 0)) {
                    Calendar MySchedule10 = Calendar.getInstance();
                    MySchedule10.setTime(DailyPrayerTimesObj.getIshaTime());
                    MySchedule10.add(Calendar.MINUTE, (userPref.getIshaAfter()));
                    MySchedule10.set(Calendar.SECOND, 0); // keep it at 0
                    Date IshaTimeWithAfterGap = MySchedule10.getTime();
                    MySchedule10.add(Calendar.MINUTE, (userPref.getIshaDuration()));
                    Date IshaTimeWithEndGap = MySchedule10.getTime();
                    MySchedule NextSchedule1 = new MySchedule();
                    NextSchedule1.timeOfSalah = IshaTimeWithAfterGap;
                    NextSchedule1.NameOfSalah = "Isha";

                    MySchedule NextSchedule2 = new MySchedule();
                    NextSchedule2.timeOfSalah = IshaTimeWithEndGap;
                    NextSchedule2.NameOfSalah = "Isha";
                    MyScheduleList.add(NextSchedule1);
                    MyScheduleList.add(NextSchedule2);
                    return MyScheduleList;
                }
            }
            else
            {
                LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "IshaNull1", "IshaNull1");
            }

        }
        
        // Reached with an empty list only when neither day produced a window. A HighAlert entry is
        // logged, and any exception from the logging is absorbed.
        if(MyScheduleList.size()==0) {
            try {
                LogAppUsage.LogMyAppUsage(context, context.getPackageName(), "HighAlert", "Could not get Next prayer time");
                new DBHelper(context).GetDBText();
            }catch (Exception ex)
            {
            }
        }
        // Either empty, when no window was found on either day, or never reached with entries,
        // since every non-empty result returns earlier.
        return MyScheduleList;
    }
}

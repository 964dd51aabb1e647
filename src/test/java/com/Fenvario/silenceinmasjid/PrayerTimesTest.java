/*
 * Checks DailyPrayerTimes and GetNextPrayerTimes at fixed Karachi coordinates, with the default
 * zone pinned to match. The tests compare calculated times against solar noon and against each
 * other, apply stored user overrides, and check which prayer's silence window comes next from a
 * given moment. Each window is a pair of MySchedule entries for its start and end.
 */
package com.Fenvario.silenceinmasjid;

import static org.junit.Assert.*;

import android.app.Application;

import com.Fenvario.silenceinmasjid.Entity.UserPref;
import com.Fenvario.silenceinmasjid.EntityMgr.UserPrefMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Karachi, whose zone has no daylight saving, so the app's offset from UTC is always +5. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    private static final double LAT = 24.8607, LNG = 67.0011;
    private final TimeZone defaultZone = TimeZone.getDefault();
    private Application context;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    /**
     * clear() zeroes seconds and milliseconds so the result is an exact minute; month is
     * zero-based, as Calendar.JUNE is.
     */
    private static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day, hour, minute);
        return cal;
    }

    private static long minutes(Date from, Date to) {
        // Integer division truncates toward zero, so only whole minutes are compared.
        return (to.getTime() - from.getTime()) / 60000;
    }

    private DailyPrayerTimes timesOn(Calendar cal, int asrJuristic) {
        return new DailyPrayerTimes(context, cal, LAT, LNG, 1, 0, asrJuristic);
    }

    private ArrayList<MySchedule> nextWindow(Calendar cal) {
        return DailyPrayerTimes.GetNextPrayerTimes(context, cal, LAT, LNG, 1, 0, 0);
    }

    /**
     * A window is a start and an end entry with the same name. The start lies 'after' minutes past
     * the prayer time, and the end lies 'duration' minutes after the start.
     */
    private void assertWindow(ArrayList<MySchedule> window, String name, Date prayer, int after, int duration) {
        assertEquals(2, window.size());
        assertEquals(name, window.get(0).NameOfSalah);
        assertEquals(name, window.get(1).NameOfSalah);
        assertEquals(prayer.getTime() + after * 60000L, window.get(0).timeOfSalah.getTime());
        assertEquals(duration, minutes(window.get(0).timeOfSalah, window.get(1).timeOfSalah));
    }

    @Test
    public void todaysTimesFollowTheSunAndTheChosenModes() {
        // On 13 June the equation of time is about zero: local solar noon is 12:32 at Karachi.
        Calendar day = at(2026, Calendar.JUNE, 13, 8, 0);
        DailyPrayerTimes shafi = timesOn(day, 0);
        // Dhuhr must fall between 0 and 5 minutes after solar noon.
        long noonToDhuhr = minutes(at(2026, Calendar.JUNE, 13, 12, 32).getTime(), shafi.CalcZuhrTime);
        assertTrue("Dhuhr " + shafi.CalcZuhrTime, noonToDhuhr >= 0 && noonToDhuhr <= 5);
        assertTrue(shafi.CalcFajrTime.before(shafi.CalcZuhrTime));
        assertTrue(shafi.CalcZuhrTime.before(shafi.CalcAsarTime));
        assertTrue(shafi.CalcAsarTime.before(shafi.CalcMagribTime));
        assertTrue(shafi.CalcMagribTime.before(shafi.CalcIshaTime));
        assertEquals(shafi.CalcFajrTime, shafi.getFajrTime());
        // Jumma is a Friday's Dhuhr, put on the asked day.
        assertEquals(shafi.CalcJummaTime, shafi.getJummaTime());
        assertTrue(Math.abs(minutes(shafi.CalcZuhrTime, shafi.CalcJummaTime)) < 30);

        // Passing 1 for Asr selects the Hanafi rule, which must give a later Asr than Shafi.
        assertTrue(timesOn(day, 1).CalcAsarTime.after(shafi.CalcAsarTime));

        UserPref pref = UserPrefMgr.getUserPref(context);
        // Fajr mode 2 with "-20" is expected to move Fajr 20 minutes before the calculated time;
        // Isha mode 3 with "09:45 PM" is expected to give that clock time on the asked day.
        pref.setFajrMode(2);
        pref.setFajrValue("-20");
        pref.setIshaMode(3);
        pref.setIshaValue("09:45 PM");
        UserPrefMgr.SaveUserPref(context, pref);
        DailyPrayerTimes custom = timesOn(day, 0);
        assertEquals(-20, minutes(custom.CalcFajrTime, custom.getFajrTime()));
        assertEquals(at(2026, Calendar.JUNE, 13, 21, 45).getTime(), custom.getIshaTime());
    }

    @Test
    public void nextWindowIsTheNextPrayerNotYetStarted() {
        DailyPrayerTimes day = timesOn(at(2026, Calendar.JUNE, 13, 0, 0), 0);
        // 13 June 2026 is a Saturday, so the midday window is Zuhr and not Jumma. Each window is
        // the next prayer after the given hour.
        assertWindow(nextWindow(at(2026, Calendar.JUNE, 13, 3, 0)), "Fajr", day.getFajrTime(), 15, 30);
        assertWindow(nextWindow(at(2026, Calendar.JUNE, 13, 12, 0)), "Zuhr", day.getZuhrTime(), 10, 40);
        assertWindow(nextWindow(at(2026, Calendar.JUNE, 13, 14, 0)), "Asar", day.getAsrTime(), 10, 30);

        UserPref pref = UserPrefMgr.getUserPref(context);
        // An Asr duration of zero removes its window, so the window after 14:00 becomes Magrib's.
        pref.setAsrDuration(0);
        UserPrefMgr.SaveUserPref(context, pref);
        assertWindow(nextWindow(at(2026, Calendar.JUNE, 13, 14, 0)), "Magrib", day.getMagribTime(), 5, 30);
    }

    @Test
    public void fridayMiddayWindowIsJumma() {
        // The app takes Jumma from the coming weeks' Friday, so the Friday asked for is the next one.
        Calendar friday = Calendar.getInstance();
        // The loop adds a day before its first check, so the Friday found is never today, even
        // when today is a Friday.
        do {
            friday.add(Calendar.DATE, 1);
        } while (friday.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY);
        friday.set(Calendar.HOUR_OF_DAY, 9);
        friday.set(Calendar.MINUTE, 0);
        friday.set(Calendar.SECOND, 0);
        friday.set(Calendar.MILLISECOND, 0);
        DailyPrayerTimes day = timesOn(friday, 0);
        ArrayList<MySchedule> window = nextWindow(friday);
        // The Jumma window starts at the Jumma time itself and lasts 60 minutes.
        assertWindow(window, "Jumma", day.getJummaTime(), 0, 60);
        // The Jumma start must lie within 5 minutes of that day's calculated Dhuhr.
        assertTrue(Math.abs(minutes(day.CalcZuhrTime, window.get(0).timeOfSalah)) <= 5);
    }

    @Test
    public void afterIshaTheWindowIsTomorrowsFajr() {
        // Built from the current date, so the expected Fajr is the next calendar day's.
        Calendar late = Calendar.getInstance();
        late.set(Calendar.HOUR_OF_DAY, 23);
        late.set(Calendar.MINUTE, 30);
        Calendar tomorrow = (Calendar) late.clone();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        assertWindow(nextWindow(late), "Fajr", timesOn(tomorrow, 0).getFajrTime(), 15, 30);
    }
}

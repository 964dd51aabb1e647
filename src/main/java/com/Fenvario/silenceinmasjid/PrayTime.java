package com.Fenvario.silenceinmasjid;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * Prayer times of one day as two parallel lists, names and clock times. The astronomy is done by
 * the adhan library; this class only chooses its parameters and formats its results.
 */
public class PrayTime {
    /**
     * High-latitude rule for setAdjustHighLats: adhan's twilight-angle rule.
     */
    public int AngleBased = HighLatitudeRule.TWILIGHT_ANGLE.ordinal();

    private int timeFormat;
    private CalculationMethod calcMethod = CalculationMethod.MUSLIM_WORLD_LEAGUE;
    private Madhab asrJuristic = Madhab.SHAFI;
    private HighLatitudeRule adjustHighLats = HighLatitudeRule.MIDDLE_OF_THE_NIGHT;
    private int[] offsets = new int[7];

    /**
     * 1 gives "hh:mm AM/PM" times; any other value gives 24-hour "HH:mm" times.
     */
    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * The stored method number indexes adhan's calculation methods in their own order, so 0, the
     * default of a new install, is the Muslim World League.
     */
    public void setCalcMethod(int calcMethod) {
        this.calcMethod = CalculationMethod.values()[calcMethod];
    }

    /**
     * 0 is Shafi, 1 is Hanafi.
     */
    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic == 1 ? Madhab.HANAFI : Madhab.SHAFI;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = HighLatitudeRule.values()[adjustHighLats];
    }

    /**
     * Minutes added to each time, in the order of getTimeNames.
     */
    public void tune(int[] offsets) {
        this.offsets = offsets;
    }

    public ArrayList<String> getTimeNames() {
        return new ArrayList<String>(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"));
    }

    /**
     * Times for the calendar's own date at the given place, shown at timezone hours from UTC.
     */
    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timezone) {
        CalculationParameters params = calcMethod.getParameters();
        params.madhab = asrJuristic;
        params.highLatitudeRule = adjustHighLats;
        PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude),
                new DateComponents(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)),
                params);
        // adhan's maghrib is at sunset, so it serves for both.
        Date[] list = {times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.maghrib, times.isha};

        SimpleDateFormat format = new SimpleDateFormat(timeFormat == 1 ? "hh:mm aa" : "HH:mm", Locale.ENGLISH);
        format.setTimeZone(new SimpleTimeZone((int) Math.round(timezone * 60 * 60 * 1000), "PrayTime"));
        ArrayList<String> result = new ArrayList<String>();
        for (int i = 0; i < list.length; i++) {
            result.add(format.format(new Date(list[i].getTime() + offsets[i] * 60L * 1000)));
        }
        return result;
    }
}

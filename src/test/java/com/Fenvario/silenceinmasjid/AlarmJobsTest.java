/*
 * Drives the app's alarm cycle end to end under Robolectric, with shadow alarm, notification,
 * audio and vibrator services. Each test arms the silencer, fires the Off and On alarms that the
 * shadow alarm manager captured, then checks the interruption filter or ringer mode, the
 * notifications, and the next pair of alarms. The helpers find alarms by the "Type" extra of their
 * saved intents. Setup stores Karachi coordinates and grants policy access, so the silencing path
 * runs unless a test undoes one of these.
 */
package com.Fenvario.silenceinmasjid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;

import com.Fenvario.silenceinmasjid.Entity.SettingsEntity;
import com.Fenvario.silenceinmasjid.Entity.UserPref;
import com.Fenvario.silenceinmasjid.EntityMgr.SettingsMgr;
import com.Fenvario.silenceinmasjid.EntityMgr.UserPrefMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    /**
     * Expected window length in minutes for each prayer name, used while a test leaves the stored
     * durations unchanged; for example Zuhr's 40 means On fires 2,400,000 ms after Off.
     */
    private static final Map<String, Integer> DURATIONS = new HashMap<>();
    static {
        DURATIONS.put("Fajr", 30);
        DURATIONS.put("Zuhr", 40);
        DURATIONS.put("Jumma", 60);
        DURATIONS.put("Asar", 30);
        DURATIONS.put("Magrib", 30);
        DURATIONS.put("Isha", 40);
    }

    private final TimeZone defaultZone = TimeZone.getDefault();
    private Application context;
    private AlarmManager alarmManager;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        // Pins the default zone to the one holding the stored coordinates, so computed prayer
        // times don't depend on the machine running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        context = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        UserPref pref = UserPrefMgr.getUserPref(context);
        pref.setLat(24.8607);
        pref.setLng(67.0011);
        UserPrefMgr.SaveUserPref(context, pref);
        // Off can only change the interruption filter with policy access;
        // missingPolicyAccessAsksToOpenTheApp revokes it again after arming.
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(true);
    }

    @After
    public void tearDown() {
        // The default zone is global to the JVM, so it is put back for tests that run afterwards.
        TimeZone.setDefault(defaultZone);
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(alarmManager).getScheduledAlarms();
    }

    private ScheduledAlarm alarmOfType(String type) {
        for (ScheduledAlarm alarm : alarms()) {
            // Alarms are told apart only by the "Type" extra on the intent inside their
            // PendingIntent. When no alarm matches, the method returns null and the caller fails
            // on a null dereference rather than on an assertion.
            if (type.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("Type"))) {
                return alarm;
            }
        }
        return null;
    }

    /** Checks that the Off and On alarm clocks frame the next window of one prayer. */
    private void assertWindowArmed() {
        // Exactly two alarms, Off and On, with no leftover retry alarm alongside them.
        assertEquals(2, alarms().size());
        ScheduledAlarm off = alarmOfType("Off");
        ScheduledAlarm on = alarmOfType("On");
        String name = shadowOf(off.operation).getSavedIntent().getStringExtra("SalahName");
        assertEquals(name, shadowOf(on.operation).getSavedIntent().getStringExtra("SalahName"));
        // Only Off is checked for alarm-clock info, which the shadow records when the alarm was
        // set as an alarm clock.
        assertNotNull(off.getAlarmClockInfo());
        // The upper bound is 30 hours because after Isha the next window is the following day's
        // Fajr.
        assertTrue(off.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(off.getTriggerAtMs() < System.currentTimeMillis() + 30 * 3600 * 1000L);
        // The gap between the two alarms must equal the prayer's duration, e.g. Fajr: 30 × 60 ×
        // 1000 = 1,800,000 ms.
        assertEquals(DURATIONS.get(name) * 60 * 1000L, on.getTriggerAtMs() - off.getTriggerAtMs());
    }

    private void fire(String type) {
        shadowOf(alarmManager).fireAlarm(alarmOfType(type));
        // Firing only posts the broadcast; idling the main looper runs the receiver before the
        // caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification lastNotification() {
        List<Notification> all = shadowOf(notificationManager).getAllNotifications();
        // Throws when nothing has been posted, which fails the test.
        return all.get(all.size() - 1);
    }

    private String lastNotificationText() {
        return lastNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void systemEventsRearmTheSilencer() {
        // Each system broadcast must re-arm the silencer on its own.
        for (String action : Arrays.asList(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIMEZONE_CHANGED,
                "android.net.conn.CONNECTIVITY_CHANGE", Intent.ACTION_POWER_CONNECTED,
                Intent.ACTION_POWER_DISCONNECTED, Intent.ACTION_MY_PACKAGE_REPLACED)) {
            // Cancelling first proves that the two alarms found afterwards come from the broadcast
            // and not from an earlier run.
            new Alarm().CancelAlarm(context);
            assertTrue(alarms().isEmpty());
            context.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertWindowArmed();
        }
    }

    @Test
    public void offSilencesAndOnRestoresThenRearms() {
        new Alarm().SetAlarm(context);
        // The name is read before firing, because firing On replaces the alarms with the next
        // window's.
        String name = shadowOf(alarmOfType("Off").operation).getSavedIntent().getStringExtra("SalahName");

        fire("Off");
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, notificationManager.getCurrentInterruptionFilter());
        assertEquals("Phone silenced for " + name, lastNotificationText());
        assertEquals("Undo Silence", lastNotification().actions[0].title.toString());
        assertTrue(new Alarm().getIsSilenceMadeByMe(context));
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The Off alarm is expected to vibrate for 700 ms.
        assertEquals(700, shadowOf(vibrator).getMilliseconds());

        fire("On");
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notificationManager.getCurrentInterruptionFilter());
        assertEquals("Phone is active again. Please rate us.", lastNotificationText());
        assertWindowArmed();

        // Setting the rater's "dontshowagain" flag drops the rating request from the On
        // notification. commit writes it synchronously, before the next alarm fires.
        context.getSharedPreferences("apprater", Context.MODE_MULTI_PROCESS).edit().putBoolean("dontshowagain", true).commit();
        // The On alarm above re-armed the silencer, so a fresh Off and On are available to fire
        // here.
        fire("Off");
        fire("On");
        assertEquals("Phone is active again.", lastNotificationText());
    }

    @Test
    public void noWindowRetriesInThirtyMinutes() {
        // A copy of the stored preferences, kept so they can be put back after the durations are
        // zeroed.
        UserPref original = UserPrefMgr.getUserPref(context);
        UserPref pref = UserPrefMgr.getUserPref(context);
        // With every duration at zero no window exists, so the test expects only a "RepeatAlarm"
        // retry.
        pref.setFajrDuration(0);
        pref.setZuhrDuration(0);
        pref.setjummaDuration(0);
        pref.setAsrDuration(0);
        pref.setMagribDuration(0);
        pref.setIshaDuration(0);
        UserPrefMgr.SaveUserPref(context, pref);
        long before = System.currentTimeMillis();
        new Alarm().SetAlarm(context);
        assertEquals(1, alarms().size());
        ScheduledAlarm retry = alarmOfType("RepeatAlarm");
        // The retry should fire 30 minutes after the call; the 5000 ms tolerance covers the time
        // between reading the clock and scheduling the alarm.
        assertEquals(30 * 60 * 1000L, retry.getTriggerAtMs() - before, 5000);

        UserPrefMgr.SaveUserPref(context, original);
        // Once the durations are restored, firing the retry arms a normal window.
        fire("RepeatAlarm");
        assertWindowArmed();
    }

    @Test
    public void undoFromTheNotificationRestoresSound() throws Exception {
        new Alarm().SetAlarm(context);
        fire("Off");
        // Cancelling after Off removes the pending On alarm, so any re-arming seen later must come
        // from the notification's undo action.
        new Alarm().CancelAlarm(context);

        // The undo action's PendingIntent is sent as a tap on the button would send it.
        lastNotification().actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Phone UnSilenced", ShadowToast.getTextOfLatestToast());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notificationManager.getCurrentInterruptionFilter());
        assertEquals("Phone is active again. Please rate us.", lastNotificationText());
        assertWindowArmed();
    }

    @Test
    public void homeActivityStartsTheAppAndAsksForPolicyAccess() {
        assertEquals("Silence In Masjid", context.getString(R.string.app_name));
        assertNotNull(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        // Clearing the database makes the launch behave like a first run with no saved preference.
        new DBHelper(context).ClearDB();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(new DBHelper(context).IsSalahPreferenceSaved());
        assertFalse(alarms().isEmpty());
        // With policy access granted, the activity opens no settings screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once access is revoked, a second launch must open the notification-policy access
        // settings.
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(false);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void offSkipsWhenTheUserSilencedThePhone() {
        new Alarm().SetAlarm(context);
        // The user silences the phone before Off fires, so the app must leave it alone and not
        // mark the silence as its own.
        notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS);
        fire("Off");
        assertEquals(context.getString(R.string.Skipping), lastNotificationText());
        assertFalse(new Alarm().getIsSilenceMadeByMe(context));

        int posted = shadowOf(notificationManager).getAllNotifications().size();
        fire("On");
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, notificationManager.getCurrentInterruptionFilter());
        // Because the silence was not the app's, On restores nothing and posts no notification, so
        // the count stays the same.
        assertEquals(posted, shadowOf(notificationManager).getAllNotifications().size());
    }

    @Test
    public void switchedOffSilencerDoesNothingButStillRearms() {
        SettingsEntity settings = SettingsMgr.getSettings(context);
        // With the silencer switched off, Off changes nothing and posts nothing, but On still
        // re-arms the next window.
        settings.IsSilencerOff = true;
        SettingsMgr.SaveSettings(context, settings);
        new Alarm().SetAlarm(context);
        fire("Off");
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notificationManager.getCurrentInterruptionFilter());
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
        fire("On");
        assertWindowArmed();
    }

    @Test
    public void missingPolicyAccessAsksToOpenTheApp() {
        new Alarm().SetAlarm(context);
        // Access is revoked after arming, so the Off alarm exists but cannot change the filter.
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(false);
        fire("Off");
        assertEquals("Permission is required. Please open app.", lastNotificationText());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notificationManager.getCurrentInterruptionFilter());
    }

    @Test
    public void fullSilenceModeBlocksEverything() {
        // Full-silent mode makes Off block everything (INTERRUPTION_FILTER_NONE) instead of
        // letting alarms through.
        SettingsEntity.SetIsSilenceModeFullSilent(context, true);
        new Alarm().SetAlarm(context);
        fire("Off");
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, notificationManager.getCurrentInterruptionFilter());
    }

    @Test
    public void olderPhonesUseTheRingerMode() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // TakeActionOnRegular is called directly with hand-built intents to test the ringer-mode
        // path, with no alarms fired.
        Alarm alarm = new Alarm();
        Intent off = new Intent(context, Alarm.class).putExtra("Type", "Off").putExtra("SalahName", "Asar");
        Intent on = new Intent(context, Alarm.class).putExtra("Type", "On");

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        alarm.TakeActionOnRegular(context, off);
        // In the default mode, Off on this path switches a normal ringer to vibrate, and On brings
        // back normal and re-arms.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        alarm.TakeActionOnRegular(context, on);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertWindowArmed();

        SettingsEntity.SetIsSilenceModeFullSilent(context, true);
        alarm.TakeActionOnRegular(context, off);
        // In full-silent mode the same Off sets the ringer to silent.
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());

        // A second Off while the phone is already silent is skipped, so the following On must
        // leave the ringer silent.
        alarm.TakeActionOnRegular(context, off);
        assertEquals(context.getString(R.string.Skipping), lastNotificationText());
        alarm.TakeActionOnRegular(context, on);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }
}

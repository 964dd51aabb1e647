/*
 * Schedules exact alarms around prayer times and, when each one fires, silences the phone or
 * restores its sound. SetAlarm asks DailyPrayerTimes for the coming times and sets an "Off" alarm
 * at the first listed time and an "On" alarm at the second; each alarm is delivered back to
 * onReceive, which routes by the "Type" extra. Newer devices go through the Do Not Disturb
 * interruption filter and older ones through the ringer mode. The stored IsSilenceMadeByMe flag
 * links the two halves, so "On" only restores sound that this code itself turned off. Every "On"
 * and the "Undo Silence" action call SetAlarm again, so the schedule keeps itself going.
 */
package com.Fenvario.silenceinmasjid;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.Fenvario.silenceinmasjid.Entity.SettingsEntity;
import com.Fenvario.silenceinmasjid.Entity.UserPref;
import com.Fenvario.silenceinmasjid.EntityMgr.SettingsMgr;
import com.Fenvario.silenceinmasjid.EntityMgr.UserPrefMgr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One class serves as the receiver for every alarm it schedules; instances hold no per-alarm
 * state, so revertSilencer simply creates a new one to reuse these methods.
 */
public class Alarm extends BroadcastReceiver {
    private static final String NOTIFICATION_CHANNEL_ID = "my_notification_channel";
    /**
     * Every call to ShowNotification posts under this same id, so each new message replaces the
     * one already shown instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1;
    Notification myNotication;

    @Override
    public void onReceive(Context context, Intent intent) {
        // "RepeatAlarm" is the 30-minute retry set when no prayer times were found; it only
        // reschedules and touches neither the sound nor the notifications.
        if (intent.getStringExtra("Type").equals("RepeatAlarm")) {
            LogAppUsage.LogMyAppUsageSafe(context, context.getPackageName(), "Trying to Set Alarm in 30 mins", "Trying to Set Alarm in 30 mins");
            SetAlarm(context);
            return;
        }
        NotificationManager myNotificationManager = (NotificationManager) context
                .getSystemService(Service.NOTIFICATION_SERVICE);

        // Only API levels above M (Nougat and later) take the interruption-filter path; M itself
        // and older releases use the ringer mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

            MyLog.d(TAG, "Inside M block");

            // Changing the interruption filter needs Do Not Disturb access, so without it the user
            // is only told to open the app, and no alarm is rescheduled here.
            if (!myNotificationManager.isNotificationPolicyAccessGranted()) {
                MyLog.d(TAG, "Policy not granted");
                ShowNotification(context, context.getString(R.string.app_name),
                        "Permission is required. Please open app.", 25, "", false);
                return;
            }
            MyLog.d(TAG, "Policy Granted");
            TakeActionOnM(context, intent);
        } else {
            MyLog.d(TAG, "Regular phone detected");

            TakeActionOnRegular(context, intent);
        }
    }

    /**
     * Handles "Off" by setting the interruption filter, and "On" by restoring it and then
     * scheduling the next pair of alarms.
     */
    public void TakeActionOnM(Context context, Intent intent) {
        String type = intent.getStringExtra("Type");
        NotificationManager nf = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (type.equals("Off"))

        {
            MyLog.d(TAG, "notificationManager.getCurrentInterruptionFilter():"
                    + nf.getCurrentInterruptionFilter());

            // A filter already at ALARMS or NONE means the phone is silenced by other means, so
            // this code leaves it alone and records that it did not make the silence.
            if (nf.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALARMS
                    || nf.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_NONE) {

                MyLog.d("The user phone is itself silent",
                        "The user phone is itself silent");
                ShowNotification(context, context.getString(R.string.app_name),
                        context.getString(R.string.Skipping), 25, "", false);
                // Clearing the flag makes the later "On" alarm skip restoring sound, so a phone
                // the user silenced stays silent.
                setIsSilenceMadeByMe(context, false);

            } else {

                MyLog.d("Alarm being called OFF", "Alarm being called OFF");
                // The settings switch can disable silencing; in that case nothing is changed or
                // shown, and the flag keeps its previous value.
                if (IsSilencerAllowed(context)) {
                    LogAppUsage.LogMyAppUsage(context, context.getPackageName(),
                            "PhoneBeingMadeSilentOnM", "Nothing");
                    MakeVolumeOffM(context);
                    // The flag is saved right after silencing so the matching "On" alarm, and the
                    // Undo action, know that the sound is theirs to restore.
                    setIsSilenceMadeByMe(context, true);
                    String SalahName = intent.getStringExtra("SalahName");
                    // ShowUndo is true only here and in the matching regular-path call, so only
                    // success messages carry the Undo Silence action.
                    ShowNotification(
                            context,
                            context.getString(R.string.app_name),
                            context.getString(R.string.Alarm_msgSuccess)
                                    + " for " + SalahName, 25, "", true);
                    VibratePhone(context);
                }
            }
        }
        // "Off" does not reschedule because the "On" alarm was already set with it; "On" must call
        // SetAlarm to start the next cycle.
        if (type.equals("On")) {
            MyLog.d("Alarm being called ON", "Alarm being called ON");
            if (IsSilencerAllowed(context)) {
                if (getIsSilenceMadeByMe(context) == true) {

                    MakeVolumnOnM(context);
                    String msgText = context.getString(R.string.Alarm_msgActive);
                    // The "apprater" preferences decide whether a rating request is added to the
                    // message.
                    boolean AlreadyRated = context.getSharedPreferences("apprater", Context.MODE_MULTI_PROCESS).getBoolean("dontshowagain", false);
                    if (!AlreadyRated)
                        msgText += " Please rate us.";
                    ShowNotification(context, context.getString(R.string.app_name), msgText, 26, "", false);
                    VibratePhone(context);
                } else {
                    MyLog.d("Alarm",
                            "The user phone was not made silent by me, so not wakingg up..");
                }
            }
            // Runs even when silencing is disabled or the flag is false, so the alarm chain never
            // stops after an "On".
            SetAlarm(context);
        }
    }

    /**
     * Same flow as TakeActionOnM, but it reads and sets the AudioManager ringer mode instead of
     * the interruption filter.
     */
    public void TakeActionOnRegular(Context context, Intent intent) {
        String type = intent.getStringExtra("Type");
        if (type.equals("Off"))

        {
            AudioManager am = (AudioManager) context.getSystemService(Service.AUDIO_SERVICE);

            // Any ringer mode other than NORMAL (vibrate or silent) counts as the user's own
            // silence and is left as is.
            if (am.getRingerMode() != android.media.AudioManager.RINGER_MODE_NORMAL) {

                MyLog.d("The user phone is itself silenttt",
                        "The user phone is itself silenttt");
                ShowNotification(context, context.getString(R.string.app_name),
                        context.getString(R.string.Skipping), 25, "", false);
                setIsSilenceMadeByMe(context, false);

            } else {
                MyLog.d("Alarm being called OFF", "Alarm being called OFF");
                if (IsSilencerAllowed(context)) {
                    LogAppUsage.LogMyAppUsage(context, context.getPackageName(),
                            "PhoneBeingMadeSilentOnRegular", "Nothing");
                    MakeVolumeOff(context);
                    setIsSilenceMadeByMe(context, true);
                    String SalahName = intent.getStringExtra("SalahName");
                    ShowNotification(
                            context,
                            context.getString(R.string.app_name),
                            context.getString(R.string.Alarm_msgSuccess)
                                    + " for " + SalahName, 25, "", true);
                    VibratePhone(context);
                }
            }
        }
        if (type.equals("On")) {
            MyLog.d("Alarm being called ON", "Alarm being called ON");
            if (IsSilencerAllowed(context)) {
                if (getIsSilenceMadeByMe(context) == true) {

                    MakeVolumnOn(context);
                    String msgText = context.getString(R.string.Alarm_msgActive);
                    boolean AlreadyRated = context.getSharedPreferences("apprater", Context.MODE_MULTI_PROCESS).getBoolean("dontshowagain", false);
                    if (!AlreadyRated)
                        msgText += " Please rate us.";
                    ShowNotification(context, context.getString(R.string.app_name), msgText, 26, "", false);
                    VibratePhone(context);
                } else {
                    MyLog.d("Alarm",
                            "The user phone was not made silent by me, so not wakingg up..");
                }
            }
            // As on the newer path, the next pair of alarms is set after every "On", whatever
            // branch was taken.
            SetAlarm(context);
        }
    }

    String TAG = "Alarm in Silence in Masjid";
    @SuppressLint("ServiceCast")
    public void VibratePhone(Context context)

    {
        // Get instance of Vibrator from current Context
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 700 milliseconds
        v.vibrate(700);
    }

    /**
     * The user's full-silence setting picks SILENT; otherwise the phone is switched to VIBRATE so
     * calls still buzz.
     */
    public void MakeVolumeOff(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Service.AUDIO_SERVICE);
        boolean isFullSilence = SettingsEntity.GetIsSilenceModeFullSilent(context);
        if (!isFullSilence) // not full silence
            am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        else
            am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * ALARMS lets only alarms through, while NONE blocks everything; the choice follows the same
     * full-silence setting as MakeVolumeOff.
     */
    public void MakeVolumeOffM(Context context) {
        NotificationManager nf = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isFullSilence = SettingsEntity.GetIsSilenceModeFullSilent(context);
        if (!isFullSilence) {
            MyLog.d(TAG, "Vibration Mode");
            nf.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS);
        } else {
            MyLog.d(TAG, "Complete Silence Mode");

            nf.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
        }
    }

    /**
     * Always restores NORMAL, not whatever mode was active before silencing.
     */
    public void MakeVolumnOn(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Service.AUDIO_SERVICE);
        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    /**
     * INTERRUPTION_FILTER_ALL turns Do Not Disturb off entirely.
     */
    public void MakeVolumnOnM(Context context) {
        NotificationManager nf = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nf.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);

    }

    /**
     * Id is used only as the request code of the tap intent that opens HomeActivity, so 25 and 26
     * give separate PendingIntents; the notification itself always uses NOTIFICATION_ID. Note
     * becomes the sub-text, and any exception thrown while building or posting is swallowed, so
     * callers never see a failure.
     */
    public void ShowNotification(Context context, String title, String msg,
                                 int Id, String Note, boolean ShowUndo)

    {
        try

        {
            MyLog.d("Showing Notification", "Showing Notification");
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Create the notification channel if necessary
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O onward the channel's importance, light, sound and vibration
                // govern delivery; the builder's setVibrate and setSound below apply on earlier
                // releases.
                NotificationChannel channel = new NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        "My Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT
                );

                // Configure the notification channel.
                channel.setDescription("Channel description");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                // Pattern reads as delay 0 ms, vibrate 1000, pause 500, vibrate 1000.
                channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                channel.enableVibration(true);
                nm.createNotificationChannel(channel);
            }

            Bitmap bMap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_launcher);

            Intent onClickIntent = new Intent(context, HomeActivity.class);
            PendingIntent pendingActivityIntent = PendingIntent.getActivity(context, Id,
                    onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Builder pattern {0, 100, 100, 100, 100} is two 100 ms buzzes with a 100 ms gap,
            // followed by a 100 ms pause.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setVibrate(new long[]{0, 100, 100, 100, 100})
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLargeIcon(bMap)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(msg);


            // The Undo action sends a broadcast to revertSilencer, which restores sound the same
            // way an "On" alarm does.
            if (ShowUndo) {
                Intent intent = new Intent(context, revertSilencer.class);
                intent.setAction("Action snooz"); // A string containing the
                // action name
                intent.putExtra(NotificationCompat.EXTRA_NOTIFICATION_ID, 0);

                // Request code 0 keeps this PendingIntent apart from the alarm intents that use
                // codes 1 and 2.
                PendingIntent contentIntent = PendingIntent.getBroadcast(
                        context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mBuilder.addAction(
                        R.drawable.ic_drawer, "Undo Silence",
                        contentIntent);
            }
            // Not auto-cancelled and not ongoing: tapping opens the app but leaves the
            // notification until it is swiped away or replaced.
            mBuilder.setAutoCancel(false);
            mBuilder.setTicker(msg);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(msg);
            mBuilder.setSmallIcon(R.drawable.ic_launcher);
            mBuilder.setContentIntent(pendingActivityIntent);
            mBuilder.setOngoing(false);
            mBuilder.setSubText(Note);
            nm.notify(NOTIFICATION_ID, mBuilder.build());
            MyLog.d("Showing Notification Done", "Showing Notification Done");

        } catch (Exception ex)

        {
        }
    }

    /**
     * Receives the notification's "Undo Silence" action; it repeats the "On" handling for the
     * current API level, then reschedules.
     */
    public static class revertSilencer extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            MyLog.d("Here", "I am here");
            MyToast.ShowCenteredMiddleLong(context, "Phone UnSilenced");
            Alarm alarm = new Alarm();
            // Uses the same API split as onReceive, but does not check Do Not Disturb access
            // before changing the filter.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                if (alarm.IsSilencerAllowed(context)) {
                    if (alarm.getIsSilenceMadeByMe(context) == true) {

                        alarm.MakeVolumnOnM(context);
                        String msgText = context.getString(R.string.Alarm_msgActive);
                        boolean AlreadyRated = context.getSharedPreferences("apprater", Context.MODE_MULTI_PROCESS).getBoolean("dontshowagain", false);
                        if (AlreadyRated == false)
                            msgText += " Please rate us.";
                        alarm.ShowNotification(context,
                                context.getString(R.string.app_name),
                                msgText, 26,"",false);
                        alarm.VibratePhone(context);
                    } else {
                        MyLog.d(
                                "Alarm",
                                "The user phone was not made silent by me, so not wakingg up..");
                    }
                }
                // Rescheduling here replaces the pending "On" alarm (request code 2) with a fresh
                // pair computed from the current time.
                alarm.SetAlarm(context);

            } else {
                if (alarm.IsSilencerAllowed(context)) {
                    if (alarm.getIsSilenceMadeByMe(context) == true) {

                        alarm.MakeVolumnOn(context);

                        String msgText = context.getString(R.string.Alarm_msgActive);
                        boolean AlreadyRated = context.getSharedPreferences("apprater", Context.MODE_MULTI_PROCESS).getBoolean("dontshowagain", false);
                        if (AlreadyRated == false)
                            msgText += " Please rate us.";

                        alarm.ShowNotification(context,
                                context.getString(R.string.app_name),
                                msgText,
                                26, "", false);
                        alarm.VibratePhone(context);
                    } else {
                        MyLog.d(
                                "Alarm",
                                "The user phone was not made silent by me, so not wakingg up..");
                    }
                }
                alarm.SetAlarm(context);
            }
        }
    }

    /**
     * hh with aa gives a 12-hour clock with an AM/PM marker; it is used only to format times in
     * log messages.
     */
    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");

    /**
     * Builds the next pair of exact alarms from the saved user preferences. For example, if the
     * list holds A at 13:10 and B at 13:40, an "Off" alarm fires at 13:10 and an "On" at 13:40,
     * both carrying A's name. If the list is empty, one retry is set for 30 minutes from now.
     */
    public void SetAlarm(Context context) {
        MyLog.d("Hello world", "Alarm being set");
        // Cancelling first ensures only the newly computed alarms remain, because request codes 1
        // and 2 are reused below.
        CancelAlarm(context);
        ent = UserPrefMgr.getUserPref(context);
        // An id of -1 leads to the notification asking the user to save preferences, and no alarm
        // is set, so the chain stops until SetAlarm is called again.
        if (ent.getId() != -1) {
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);

            Calendar now = Calendar.getInstance();
            // The list is computed from the current time, coordinates, calculation method and
            // jurisdiction; only its first two entries are used.
            ArrayList<MySchedule> listSchedule = DailyPrayerTimes.GetNextPrayerTimes(context, now, ent.getLat(), ent.getLng(),1, ent.getCalc_method(), ent.getJurisdictionId());

            if (listSchedule.size() == 0) {
                // this is where alarm will be set when there is no next salah
                // anymore.
                // let us set off alaram for now+30minutes to give a chance.
                // and when alarm rings, alarm will be set again.. and be rest
                // infinite loop.
                Calendar c30Minutes = Calendar.getInstance();
                // For example, at 22:00 the retry fires at 22:30 as "RepeatAlarm", and onReceive
                // then calls SetAlarm again.
                c30Minutes.add(Calendar.MINUTE, 30);

                Intent intent8 = new Intent(context, Alarm.class);
                intent8.putExtra("Type", "RepeatAlarm");
                intent8.putExtra("SalahName", "Nothing");
                // Shares request code 1 with the "Off" alarm; the two branches never run together,
                // since the list is either empty or not.
                PendingIntent sender8 = PendingIntent.getBroadcast(context, 1,
                        intent8, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                AlarmManager.AlarmClockInfo alarmClockInfo =
                        new AlarmManager.AlarmClockInfo(c30Minutes.getTimeInMillis(), sender8);
                alarmManager.setAlarmClock(alarmClockInfo, sender8);
            }

            if (listSchedule.size() > 0) {
                MySchedule FirstSchedule = listSchedule.get(0);
                Date date = FirstSchedule.timeOfSalah;
                Calendar cal = DateToCalendar(date);
                // With MyLog.testAlarm set, the real times are replaced by now plus 30 s for "Off"
                // and now plus 60 s for "On".
                if (MyLog.testAlarm) {
                    cal = Calendar.getInstance();
                    cal.add(Calendar.SECOND, 30);
                }
                Intent intent2 = new Intent(context, Alarm.class);
                intent2.putExtra("Type", "Off");
                intent2.putExtra("SalahName", listSchedule.get(0).NameOfSalah);
                PendingIntent sender2 = PendingIntent.getBroadcast(context, 1,
                        intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager.AlarmClockInfo alarmClockInfo =
                        new AlarmManager.AlarmClockInfo(cal.getTimeInMillis(), sender2);

                // setAlarmClock schedules an exact alarm; the same PendingIntent serves as the
                // alarm's show intent and as the broadcast that is fired.
                alarmManager.setAlarmClock(alarmClockInfo, sender2);

                MyLog.d("Setting first alarm "
                                + df.format(cal.getTime()), "Setting first Alarm "
                        + df.format(cal.getTime()));
            }

            // The "On" alarm needs a second time to end the silence; with only one entry, no "On"
            // alarm is set in this call.
            if (listSchedule.size() > 1) {
                MySchedule FirstSchedule = listSchedule.get(1);
                Date date = FirstSchedule.timeOfSalah;
                Calendar cal = DateToCalendar(date);

                if (MyLog.testAlarm) {
                    cal = Calendar.getInstance();
                    cal.add(Calendar.SECOND, 60);
                }
                Intent intent3 = new Intent(context, Alarm.class);
                intent3.putExtra("Type", "On");
                // The name comes from entry 0, the prayer that was silenced, not from entry 1.
                intent3.putExtra("SalahName", listSchedule.get(0).NameOfSalah);
                // Request code 2 keeps this PendingIntent distinct from the "Off" one, so both
                // alarms can be pending together.
                PendingIntent sender3 = PendingIntent.getBroadcast(context, 2,
                        intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                AlarmManager.AlarmClockInfo alarmClockInfo2 =
                        new AlarmManager.AlarmClockInfo(cal.getTimeInMillis(), sender3);


                alarmManager.setAlarmClock(alarmClockInfo2, sender3);
                MyLog.d("Setting second alarm "
                        + df.format(cal.getTime()), "Setting second Alarm "
                        + df.format(cal.getTime()));

            }
        } else {
            MyLog.d(TAG, "Please go to Prayer settings screen and set your preferences.");
            ShowNotification(context, context.getString(R.string.app_name),
                    context.getString(R.string.Alarm_savePref), 26, "", false);
        }
    }

    /**
     * Static, so every instance shares it; SetAlarm reloads it on each call before reading it.
     */
    static UserPref ent = new UserPref();

    /**
     * Returns the inverse of the stored IsSilencerOff setting.
     */
    public Boolean IsSilencerAllowed(Context context) {
        boolean IsSilencerOff = SettingsMgr.getSettings(context).IsSilencerOff;
        if (IsSilencerOff == true)
            return false;
        else
            return true;
    }

    /**
     * Reads the whole settings entity, changes one field and saves it back, so other settings keep
     * their stored values.
     */
    public void setIsSilenceMadeByMe(Context context,
                                     Boolean IsSilenceMadeByMe) {
        SettingsEntity ent = SettingsMgr.getSettings(context);
        ent.IsSilenceMadeByMe = IsSilenceMadeByMe;
        SettingsMgr.SaveSettings(context, ent);
    }

    public Boolean getIsSilenceMadeByMe(Context context) {
        return SettingsMgr.getSettings(context).IsSilenceMadeByMe;
    }

    public Calendar DateToCalendar(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal;
    }

    /**
     * PendingIntent matching ignores extras, so this bare intent matches the alarms set with codes
     * 1 and 2 whatever their Type or SalahName. Both the PendingIntents and their AlarmManager
     * entries are cancelled.
     */
    public void CancelAlarm(Context context) {
        Intent intent = new Intent(context, Alarm.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent sender2 = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        sender.cancel();
        sender2.cancel();
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        am.cancel(sender);
        am.cancel(sender2);
    }
}

/*
 * Keeps setup and silencer flags as public instance booleans, and separately offers static getters
 * and setters for three booleans stored in the SILENCE_IN_MASJID shared preferences file. Each
 * getter opens that file, reads one key with false as the default, logs the result and returns it.
 * Each setter opens an editor, puts one boolean and commits. Nothing here copies the instance
 * fields into the stored keys or back.
 */
package com.Fenvario.silenceinmasjid.Entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.Fenvario.silenceinmasjid.MyLog;

/**
 * Callers set and read the instance flags directly; the static helpers below never touch them.
 */
public class SettingsEntity {
	public boolean IsInitialDemoShowed;
	public boolean IsFinalDemoShowed;

	public boolean IsLocationSaved;
	public boolean IsJurisdictionSaved;
	public boolean IsCalculationMethodSaved;
	public boolean IsFajrSaved;
	public boolean IsJummaSaved;
	public boolean IsIshaSaved;

	public boolean IsSilencerOff;
	public boolean IsDoNotDisturbShown;
	public boolean IsSilenceMadeByMe;

	/**
	 * Returns false until SetIsFullSilenceShowed has stored a value, because false is the default
	 * for a missing key.
	 */
	public static Boolean GetIsFullSilenceShowed(Context ctx) {
		MyLog.d("G", "Reading from Shared Preference");
		SharedPreferences sp;
		sp = ctx.getSharedPreferences("SILENCE_IN_MASJID",
				Context.MODE_PRIVATE);
		Boolean IsFullSilenceShowed = sp.getBoolean("Is_FullSilenceShowed", false);
		MyLog.d("Is_FullSilenceShowed : ", String.valueOf(IsFullSilenceShowed));
		return IsFullSilenceShowed;
	}

	/**
	 * commit writes synchronously before returning, so a getter called right after sees the new
	 * value. A null argument throws NullPointerException when putBoolean unboxes it.
	 */
	public static void SetIsFullSilenceShowed(Context ctx,
			Boolean IsFullSilenceShowed) {

		MyLog.d("G", "Writing to Shared Preference");
		SharedPreferences.Editor editor;
		editor = ctx.getSharedPreferences("SILENCE_IN_MASJID",
				Context.MODE_PRIVATE).edit();
		editor.putBoolean("Is_FullSilenceShowed", IsFullSilenceShowed);
		editor.commit();
	}

	public static Boolean GetIsSilenceModeFullSilent(Context ctx) {
		MyLog.d("G", "Reading from Shared Preference");
		SharedPreferences sp;
		// This file is opened with MODE_MULTI_PROCESS, and so is the matching setter, so a value
		// written by another process of the app is picked up when it is read.
		sp = ctx.getSharedPreferences("SILENCE_IN_MASJID",
				Context.MODE_MULTI_PROCESS);
		Boolean IsFullSilence = sp.getBoolean("IsSilenceModeFullSilent", false);
		MyLog.d("IsSilenceModeFullSilent : ", String.valueOf(IsFullSilence));
		return IsFullSilence;
	}

	public static void SetIsSilenceModeFullSilent(Context ctx,
			Boolean IsSilenceModeFullSilent) {

		MyLog.d("G", "Writing to Shared Preference");
		SharedPreferences.Editor editor;
		editor = ctx.getSharedPreferences("SILENCE_IN_MASJID",
				Context.MODE_MULTI_PROCESS).edit();
		editor.putBoolean("IsSilenceModeFullSilent", IsSilenceModeFullSilent);
		editor.commit();
	}

	public static Boolean GetLocationAllowed(Context ctx) {

		MyLog.d("G", "Reading from Shared Preference");
		SharedPreferences sp;
		sp = ctx.getSharedPreferences("SILENCE_IN_MASJID",
				Context.MODE_PRIVATE);
		Boolean IsLocationAllowed = sp.getBoolean("Is_LocationAllowed", false);
		MyLog.d("Is_FullSilenceShowed : ", String.valueOf(IsLocationAllowed));
		return IsLocationAllowed;

	}

	/**
	 * Writes the Is_LocationAllowed key, which is the key GetLocationAllowed reads, so these two
	 * methods form a pair even though their names differ.
	 */
	public static void SetIsLocationSaved(Context ctx, Boolean IsLocationAllowed) {
		MyLog.d("G", "Writing to Shared Preference");
		SharedPreferences.Editor editor;
		editor = ctx.getSharedPreferences("SILENCE_IN_MASJID",
				Context.MODE_PRIVATE).edit();
		editor.putBoolean("Is_LocationAllowed", IsLocationAllowed);
		editor.commit();

	}

}

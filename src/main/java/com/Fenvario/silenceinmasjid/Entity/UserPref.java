/*
 * Carries one user's prayer-silencing preferences: an id, a location, a jurisdiction id, a
 * calculation method id, and for each of six prayers a mode, a text value, an after value and a
 * duration. All state is private and reached only through plain getters and setters, so the object
 * is filled field by field after the no-argument constructor runs. Numeric fields start at 0, the
 * prayer values start as null, and Lat and Lng start as null until they are set.
 */
package com.Fenvario.silenceinmasjid.Entity;

/**
 * No setter checks its input, so the ranges and meanings of modes, offsets and durations are
 * whatever callers store and expect.
 */
public class UserPref {

	/**
	 * Stays 0 until setId is called; nothing in this class assigns it otherwise.
	 */
	private int Id;
	/**
	 * These are boxed, so getLat and getLng return null before they are set, and unboxing that
	 * null into a double throws NullPointerException.
	 */
	private Double Lat, Lng;
	private int jurisdictionId;
	/**
	 * Kept as a bare int with no mapping here; reading its meaning is left to whoever consumes it.
	 */
	private int calc_method;

	/**
	 * Every prayer follows the same four-field layout: an int mode, a String value, and int after
	 * and duration values, with the ints defaulting to 0 and the value to null.
	 */
	private int fajrMode;
	/**
	 * Held as text, so any parsing into a time or number is done by callers.
	 */
	private String fajrValue;
	private int fajrAfter;
	private int fajrDuration;

	private int zuhrMode;
	private String zuhrValue;
	private int zuhrAfter;
	private int zuhrDuration;

	private int asrMode;
	private String asrValue;
	private int asrAfter;
	private int asrDuration;

	private int magribMode;
	private String magribValue;
	/**
	 * Spelled magribAFter, and its accessors getMagribAFter and setMagribAFter keep that spelling,
	 * unlike the other prayers' getXAfter methods.
	 */
	private int magribAFter;
	private int magribDuration;

	private int ishaMode;
	private String ishaValue;
	private int ishaAfter;
	private int ishaDuration;

	/**
	 * The Jumma accessors use a lowercase j after get and set, as in getjummaMode, so callers must
	 * use that exact form.
	 */
	private int jummaMode;
	private String jummaValue;
	private int jummaAfter;
	private int jummaDuration;

	/**
	 * Sets nothing, so every field keeps its default until a setter is called.
	 */
	public UserPref() {

	}

	public int getId() {
		return this.Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public int getCalc_method() {
		return this.calc_method;
	}

	public void setCalc_method(int Calc_Method) {
		this.calc_method = Calc_Method;
	}

	public int getJurisdictionId() {
		return this.jurisdictionId;
	}

	public void setJurisdictionId(int Jurisdiction_ID) {
		this.jurisdictionId = Jurisdiction_ID;
	}

	public Double getLat() {
		return this.Lat;
	}

	public void setLat(Double Lat) {
		this.Lat = Lat;
	}

	public Double getLng() {
		return this.Lng;
	}

	public void setLng(Double Lng) {
		this.Lng = Lng;
	}

	public int getFajrMode() {
		return this.fajrMode;
	}

	public void setFajrMode(int Fajr_Mode) {
		this.fajrMode = Fajr_Mode;
	}

	public String getFajrValue() {
		return this.fajrValue;
	}

	public void setFajrValue(String Fajr_Value) {
		this.fajrValue = Fajr_Value;
	}

	public int getFajrAfter() {
		return this.fajrAfter;
	}

	public void setFajrAfter(int Fajr_After) {
		this.fajrAfter = Fajr_After;
	}

	public int getFajrDuration() {
		return this.fajrDuration;
	}

	public void setFajrDuration(int Fajr_Duration) {
		this.fajrDuration = Fajr_Duration;
	}

	public int getZuhrMode() {
		return this.zuhrMode;
	}

	public void setZuhrMode(int zuhr_Mode) {
		this.zuhrMode = zuhr_Mode;
	}

	public String getZuhrValue() {
		return this.zuhrValue;
	}

	public void setZuhrValue(String Zuhr_Value) {
		this.zuhrValue = Zuhr_Value;
	}

	public int getZuhrAfter() {
		return this.zuhrAfter;
	}

	public void setZuhrAfter(int Zuhr_After) {
		this.zuhrAfter = Zuhr_After;
	}

	public int getZuhrDuration() {
		return this.zuhrDuration;
	}

	public void setZuhrDuration(int Zuhr_Duration) {
		this.zuhrDuration = Zuhr_Duration;
	}

	public int getAsrMode() {
		return this.asrMode;
	}

	public void setAsrMode(int asr_Mode) {
		this.asrMode = asr_Mode;
	}

	public String getAsrValue() {
		return this.asrValue;
	}

	public void setAsrValue(String asr_Value) {
		this.asrValue = asr_Value;
	}

	public int getAsrAfter() {
		return this.asrAfter;
	}

	public void setAsrAfter(int asr_After) {
		this.asrAfter = asr_After;
	}

	public int getAsrDuration() {
		return this.asrDuration;
	}

	public void setAsrDuration(int asr_Duration) {
		this.asrDuration = asr_Duration;
	}

	public int getMagribMode() {
		return this.magribMode;
	}

	public void setMagribMode(int magribMode) {
		this.magribMode = magribMode;
	}

	public String getMagribValue() {
		return this.magribValue;
	}

	public void setMagribValue(String magribValue) {
		this.magribValue = magribValue;
	}

	public int getMagribAFter() {
		return this.magribAFter;
	}

	public void setMagribAFter(int magribAfter) {
		this.magribAFter = magribAfter;
	}

	public int getMagribDuration() {
		return this.magribDuration;
	}

	public void setMagribDuration(int magribDuration) {
		this.magribDuration = magribDuration;
	}

	public int getIshaMode() {
		return this.ishaMode;
	}

	public void setIshaMode(int isha_Mode) {
		this.ishaMode = isha_Mode;
	}

	public String getIshaValue() {
		return this.ishaValue;
	}

	public void setIshaValue(String isha_Value) {
		this.ishaValue = isha_Value;
	}

	public int getIshaAfter() {
		return this.ishaAfter;
	}

	public void setIshaAfter(int isha_After) {
		this.ishaAfter = isha_After;
	}

	public int getIshaDuration() {
		return this.ishaDuration;
	}

	public void setIshaDuration(int isha_Duration) {
		this.ishaDuration = isha_Duration;
	}

	public int getjummaMode() {
		return this.jummaMode;
	}

	public void setjummaMode(int jumma_Mode) {
		this.jummaMode = jumma_Mode;
	}

	public String getjummaValue() {
		return this.jummaValue;
	}

	public void setjummaValue(String jumma_Value) {
		this.jummaValue = jumma_Value;
	}

	public int getjummaAfter() {
		return this.jummaAfter;
	}

	public void setjummaAfter(int jumma_After) {
		this.jummaAfter = jumma_After;
	}

	public int getjummaDuration() {
		return this.jummaDuration;
	}

	public void setjummaDuration(int jumma_Duration) {
		this.jummaDuration = jumma_Duration;
	}

}

/*
 * Plain mutable holder pairing a city and country name with latitude and longitude.
 */
package com.Fenvario.silenceinmasjid.Entity;

public class MyLocalLocationClass {
	public String CityName;
	public String CountryName;
	public double Lat;
	public double Lng;
}

/*
 * Plain holder pairing a datetime string with a float value; it is not Parcelable, and its two
 * constructors allow either direct construction or filling through setters.
 */
package com.pelnotro.vcars.compat.lib.trip.entity;

public class StatisticsItem {
	public String datetime;
	
	public float value;

	public String getDatetime() {
		return datetime;
	}

	public float getValue() {
		return value;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public StatisticsItem(String datetime, float value) {
		this.datetime = datetime;
		this.value = value;
	}

	@Override
	public String toString() {
		return "StatisticsItem{" +
				"datetime='" + datetime + '\'' +
				", value=" + value +
				'}';
	}

	public StatisticsItem() {
	}
}

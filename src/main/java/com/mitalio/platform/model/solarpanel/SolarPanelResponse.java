/*
 * Maps a solar settings payload whose JSON keys use underscores, such as battery_voltage and
 * pv_voltage, onto camel-case fields; no accessors are declared.
 */
package com.mitalio.platform.model.solarpanel;

import com.google.gson.annotations.SerializedName;

public class SolarPanelResponse{

	@SerializedName("battery_voltage")
	private String batteryVoltage;

	@SerializedName("solar_setting")
	private String solarSetting;

	@SerializedName("pv_voltage")
	private String pvVoltage;

	@SerializedName("installer_id")
	private String installerId;

	/**
	 * An absent holiday_mode key deserializes as false.
	 */
	@SerializedName("holiday_mode")
	private boolean holidayMode;

}

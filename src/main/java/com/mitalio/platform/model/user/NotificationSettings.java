/*
 * Holds a user's notification preferences: a master enable switch plus seven per-event flags. It
 * can be built from a stored NotificationSettingsEntity, whose byte values become booleans, or
 * from plain booleans, and needToUpdateNotificationSettings compares two instances to decide
 * whether an update is needed. Gson maps the multi-word flags to snake_case keys.
 */
package com.mitalio.platform.model.user;

import com.google.gson.annotations.SerializedName;
import com.mitalio.platform.database.entitiy.NotificationSettingsEntity;

public class NotificationSettings {

	private boolean vibrate;

	private boolean overload;

	@SerializedName("low_battery")
	private boolean lowBattery;

	@SerializedName("short_circuit")
	private boolean shortCircuit;

	@SerializedName("mcb_trip")
	private boolean mcbTrip;

	@SerializedName("power_cut")
	private boolean powerCut;

	@SerializedName("solar_generation_start")
	private boolean solarGenerationStart;

	/**
	 * The master switch; neither the entity conversion nor the change check below touches it.
	 */
	@SerializedName("is_notifications_enable")
	private boolean isNotificationsEnable;

	public NotificationSettings() {
	}

	/**
	 * Each flag is true only when the entity's byte equals 1, so 0, 2 or -1 all give false.
	 * isNotificationsEnable is not read here and stays false.
	 */
	public NotificationSettings(NotificationSettingsEntity entity) {
		this.vibrate = entity.getVibrate() == (byte) 1;
		this.overload = entity.getOverload() == (byte) 1;
		this.lowBattery = entity.getLowBattery() == (byte) 1;
		this.shortCircuit = entity.getShortCircuit() == (byte) 1;
		this.mcbTrip = entity.getMcbTrip() == (byte) 1;
		this.powerCut = entity.getPowerCut() == (byte) 1;
		this.solarGenerationStart = entity.getSolarGenerationStart() == (byte) 1;
	}

	/**
	 * Sets the seven event flags and leaves the master switch at false.
	 */
	public NotificationSettings(boolean vibrate, boolean overload, boolean lowBattery, boolean shortCircuit, boolean mcbTrip, boolean powerCut, boolean solarGenerationStart) {
		this.vibrate = vibrate;
		this.overload = overload;
		this.lowBattery = lowBattery;
		this.shortCircuit = shortCircuit;
		this.mcbTrip = mcbTrip;
		this.powerCut = powerCut;
		this.solarGenerationStart = solarGenerationStart;
	}

	public NotificationSettings(boolean isNotificationsEnable, boolean vibrate, boolean overload, boolean lowBattery, boolean shortCircuit, boolean mcbTrip, boolean powerCut, boolean solarGenerationStart) {
		this.isNotificationsEnable = isNotificationsEnable;
		this.vibrate = vibrate;
		this.overload = overload;
		this.lowBattery = lowBattery;
		this.shortCircuit = shortCircuit;
		this.mcbTrip = mcbTrip;
		this.powerCut = powerCut;
		this.solarGenerationStart = solarGenerationStart;
	}

	/**
	 * Sets only the master switch; every event flag stays false.
	 */
	public NotificationSettings(boolean isNotificationsEnable) {
		this.isNotificationsEnable = isNotificationsEnable;
	}

	public boolean isVibrate() {
		return vibrate;
	}
	
	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}
	
	public boolean isOverload() {
		return overload;
	}
	
	public void setOverload(boolean overload) {
		this.overload = overload;
	}
	
	public boolean isLowBattery() {
		return lowBattery;
	}
	
	public void setLowBattery(boolean lowBattery) {
		this.lowBattery = lowBattery;
	}
	
	public boolean isShortCircuit() {
		return shortCircuit;
	}
	
	public void setShortCircuit(boolean shortCircuit) {
		this.shortCircuit = shortCircuit;
	}
	
	public boolean isMcbTrip() {
		return mcbTrip;
	}
	
	public void setMcbTrip(boolean mcbTrip) {
		this.mcbTrip = mcbTrip;
	}
	
	public boolean isPowerCut() {
		return powerCut;
	}
	
	public void setPowerCut(boolean powerCut) {
		this.powerCut = powerCut;
	}
	
	public boolean isSolarGenerationStart() {
		return solarGenerationStart;
	}
	
	public void setSolarGenerationStart(boolean solarGenerationStart) {
		this.solarGenerationStart = solarGenerationStart;
	}

	/**
	 * Returns true when any of the seven event flags differs between the two objects;
	 * isNotificationsEnable is not compared. For example, two settings equal except powerCut give
	 * true, while two that differ only in the master switch give false. A null argument throws
	 * NullPointerException.
	 */
	public boolean needToUpdateNotificationSettings(NotificationSettings notificationSettings) {
		if (notificationSettings.isVibrate() != this.vibrate
				|| notificationSettings.isLowBattery() != this.lowBattery
				|| notificationSettings.isOverload() != this.overload
				|| notificationSettings.isShortCircuit() != this.shortCircuit
				|| notificationSettings.isMcbTrip() != this.mcbTrip
				|| notificationSettings.isPowerCut() != this.powerCut
				|| notificationSettings.isSolarGenerationStart() != this.solarGenerationStart)
			return true;
		else return false;
	}

	public boolean isNotificationsEnable() {
		return isNotificationsEnable;
	}

	public void setNotificationsEnable(boolean notificationsEnable) {
		isNotificationsEnable = notificationsEnable;
	}
}

/*
 * Builds the Data payload sent for a Zelio device from a Stats snapshot, an Alerts set and extra
 * readings passed in directly. Every value is carried as a String, nested as a data register and
 * an alert register inside a Message, which is then wrapped in Data.
 */
package com.mitalio.platform.mapper;

import com.mitalio.platform.deviceprovisoning.model.Data;
import com.mitalio.platform.deviceprovisoning.model.Message;
import com.mitalio.platform.deviceprovisoning.model.ZelioAlertRegister;
import com.mitalio.platform.deviceprovisoning.model.ZelioDataRegister;
import com.mitalio.platform.model.analytics.Alerts;
import com.mitalio.platform.model.analytics.Stats;

import org.apache.commons.lang3.StringUtils;

public class StatsMapper {


    public static Data mapStatsToZelioData(String deviceId, Stats stats,
                                           Alerts alerts,int chargingProfile, int modelNumber,
                                           int ecoOrUps, double batteryVoltage, double chargingCurrent, long timeInfo,String mainsOkFlag ){

        // defaultString turns a null String from Stats into "0". For the values passed through
        // String.valueOf from int and double parameters the default never applies, because valueOf
        // does not return null; batteryVoltage 12.5 becomes "12.5".
        ZelioDataRegister zelioDataRegister = new ZelioDataRegister(
                StringUtils.defaultString(stats.getDischargingCurrent(),"0"),
                StringUtils.defaultString(String.valueOf(chargingCurrent),"0"),
                StringUtils.defaultString(stats.getInputVoltage(),"0"),
                StringUtils.defaultString(stats.getTimeRemainingForCharging(),"0"),
                StringUtils.defaultString(stats.getTimeRemainingForDischarging(),"0"),
                StringUtils.defaultString(stats.getBatteryChargePercentage(),"0"),
                StringUtils.defaultString(stats.getBatteryDischargePercentage(),"0"),
                StringUtils.defaultString(String.valueOf(stats.getCurrentRunningLoadPercentage()),"0") ,
                StringUtils.defaultString(String.valueOf(chargingProfile),"0"),
                StringUtils.defaultString(String.valueOf(modelNumber),"0"),
                StringUtils.defaultString(String.valueOf(ecoOrUps),"0"),
                StringUtils.defaultString(String.valueOf(batteryVoltage),"0"));

        // The argument order differs from the field order in Alerts, and mainsOkFlag goes in
        // second. mainsOn is not passed.
        ZelioAlertRegister zelioAlertRegister = new ZelioAlertRegister(
                alerts.getOverHeating(),
                mainsOkFlag,
                alerts.getLowBattery(),
                alerts.getOverload(),
                alerts.getMcbTripped(),
                alerts.getWrongOutput(),
                alerts.getPowerCut(),
                alerts.getShortCircuit()
        );

        // timeInfo is passed through unchanged, together with the device id and both registers.
        Message message = new Message(deviceId,timeInfo,zelioDataRegister,zelioAlertRegister,"0");
        Data data = new Data(message);

        return data;
    }
}

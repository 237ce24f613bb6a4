/*
 * Plain holder for a battery optimization run: a status text, an integer progress, a result text
 * and a start timestamp, each with its own getter and setter. It has no Gson annotations, so if it
 * is mapped with Gson the keys are the field names as written. The numeric fields default to 0 and
 * the strings to null.
 */
package com.mitalio.platform.model.device;

public class BatteryHealth {

    private String optimizationStatus;
    private int optimizationProgress;
    private String optimizationResult;
    private long optimizationStartTime;

    public long getOptimizationStartTime() {
        return optimizationStartTime;
    }

    public void setOptimizationStartTime(long optimizationStartTime) {
        this.optimizationStartTime = optimizationStartTime;
    }

    public String getOptimizationResult() {
        return optimizationResult;
    }

    public void setOptimizationResult(String optimizationResult) {
        this.optimizationResult = optimizationResult;
    }

    public String getOptimizationStatus() {
        return optimizationStatus;
    }

    public void setOptimizationStatus(String optimizationStatus) {
        this.optimizationStatus = optimizationStatus;
    }

    public int getOptimizationProgress() {
        return optimizationProgress;
    }

    public void setOptimizationProgress(int optimizationProgress) {
        this.optimizationProgress = optimizationProgress;
    }
}

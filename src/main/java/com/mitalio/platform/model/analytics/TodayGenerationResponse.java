/*
 * Carries today's average generation as text together with a map from Long keys to String values,
 * which Gson fills from the instantiate_generation JSON object. Because the map is a TreeMap,
 * iteration runs in ascending key order. The getter returns the stored map itself, so changes a
 * caller makes show up in this response.
 */
package com.mitalio.platform.model.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.TreeMap;

public class TodayGenerationResponse {
    @SerializedName("todayAvgGeneration")
    private String todayAvgGeneration;
    @SerializedName("instantiate_generation")
    private TreeMap<Long, String> instantiateGeneration;

    public TodayGenerationResponse(String todayAvgGeneration, TreeMap<Long, String> instantiateGeneration) {
        this.todayAvgGeneration = todayAvgGeneration;
        this.instantiateGeneration = instantiateGeneration;
    }

    public String getTodayAvgGeneration() {
        return todayAvgGeneration;
    }

    public void setTodayAvgGeneration(String todayAvgGeneration) {
        this.todayAvgGeneration = todayAvgGeneration;
    }

    public TreeMap<Long, String> getInstantiateGeneration() {
        return instantiateGeneration;
    }

    public void setInstantiateGeneration(TreeMap<Long, String> instantiateGeneration) {
        this.instantiateGeneration = instantiateGeneration;
    }
}

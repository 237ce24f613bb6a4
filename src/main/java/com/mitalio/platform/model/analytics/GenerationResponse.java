/*
 * Receives a generation response that Gson fills from the JSON keys "avgGeneration" and
 * "generations". The getters return the stored lists directly.
 */
package com.mitalio.platform.model.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenerationResponse {

    @SerializedName("avgGeneration")
    private ArrayList<String> avgGenerations;

    @SerializedName("generations")
    private ArrayList<Analytics> generations;

    GenerationResponse(ArrayList<Analytics> gens, ArrayList<String> avgGen) {
        generations = gens;
        avgGenerations = avgGen;
    }

    public ArrayList<String> getAvgGen() {
        return avgGenerations;
    }

    public ArrayList<Analytics> getGenerations() {
        return generations;
    }
}

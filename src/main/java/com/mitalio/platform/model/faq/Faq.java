package com.mitalio.platform.model.faq;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The do's and don'ts of a product category.
 */
public class Faq {

    @SerializedName("dos")
    private ArrayList<String> dos;

    @SerializedName("dont")
    private ArrayList<String> dont;

    /**
     * Never null: an absent list gives an empty one.
     */
    public ArrayList<String> getDos() {
        if (dos == null) {
            dos = new ArrayList<>();
        }
        return dos;
    }

    public ArrayList<String> getDont() {
        if (dont == null) {
            dont = new ArrayList<>();
        }
        return dont;
    }
}

package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A group of product categories.
 */
public class Category {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("subCategories")
    private ArrayList<SubCategory> subCategories;

    /**
     * Never null: a category without sub categories gives an empty list.
     */
    public ArrayList<SubCategory> getSubCategories() {
        if (subCategories == null) {
            subCategories = new ArrayList<>();
        }
        return subCategories;
    }
}

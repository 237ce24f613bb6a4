package com.mitalio.platform.model.faq;

import com.google.gson.annotations.SerializedName;

/**
 * An alert a product of the category can raise.
 */
public class AlertDetail {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }
}

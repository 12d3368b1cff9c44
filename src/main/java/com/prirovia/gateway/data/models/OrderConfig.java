/*
 * Order settings that Gson fills straight into the private fields. The class offers only getters,
 * so callers can read the values but not set them.
 */
package com.prirovia.gateway.data.models;

import com.google.gson.annotations.SerializedName;

public class OrderConfig {
    @SerializedName("type")
    private String type;
    @SerializedName("assetUniverse")
    private String assetUniverse;

    public String getType() {
        return type;
    }

    public String getAssetUniverse() {
        return assetUniverse;
    }
}

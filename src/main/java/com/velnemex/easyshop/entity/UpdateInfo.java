/*
 * Maps an update-check JSON reply onto public fields through Gson SerializedName keys.
 */
package com.velnemex.easyshop.entity;

import com.google.gson.annotations.SerializedName;

/**
 *  应用检测更新的json解析对象
 */
public class UpdateInfo {
    @SerializedName("name")
    public String name;
    @SerializedName("changelog")
    public String changelog;
    @SerializedName("versionShort")
    public String versionShort;
    /**
     * The JSON key update_url differs from the field name, so this annotation is what links them.
     */
    @SerializedName("update_url")
    public String updateUrl;
}

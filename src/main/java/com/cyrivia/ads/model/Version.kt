package com.cyrivia.ads.model

import com.google.gson.annotations.SerializedName

/**
 * The remote-config key "update_version".
 */
data class Version(
    @SerializedName("force_update")
    val force_update: Boolean?,
    @SerializedName("newPkgName")
    val newPkgName: String?,
    @SerializedName("minimumVersion")
    val minimumVersion: Int,
    @SerializedName("currentVersion")
    val currentVersion: Int,
)

/*
 * A named placement with up to two ad unit ids, either of which may be null.
 */
package com.cyrivia.ads.model

import com.google.gson.annotations.SerializedName

data class RewardedPosition(
    @SerializedName("unitName")
    val unitName: String,
    @SerializedName("unitId")
    val unitId: String?,
    @SerializedName("unitId1")
    val unitId1: String?,
)

package com.cyrivia.ads.model

import com.google.gson.annotations.SerializedName

/**
 * A cell of a native template's CustomGridView that is drawn as blocked.
 */
data class Block(
    @SerializedName("position")
    val position: Int,
)

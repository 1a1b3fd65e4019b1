package com.cyrivia.ads.model

/**
 * How interstitials are paced; any other value of interAds.rule means by interval only.
 */
enum class Rule {
    CLICK, BOTH, ANY;

    companion object {
        fun fromValue(value: String?): Rule? = entries.find { it.name.equals(value, ignoreCase = true) }
    }
}

/*
 * Browser tab state, made Parcelable by writing and reading its five fields in one fixed order.
 * The companion supplies a shared home tab and the CREATOR that rebuilds tabs, while
 * faviconResource maps known platform domains in url to bundled logo drawables.
 */
package com.zaltavan.videodownloader.data.model.web

import android.os.Parcel
import android.os.Parcelable

import com.zaltavan.videodownloader.R

import kotlin.text.contains
import kotlin.text.isBlank

data class WebTab(
    val id: Long = 0,
    var title: String? = null,
    var url: String = "",
    var faviconUrl: String = "",
    var timestamp: Long = System.currentTimeMillis(),
) : Parcelable {

    companion object {
        /**
         * Data class equality also compares timestamp, so a new tab with id 0 and this url equals
         * TAB_HOME only if the timestamps match.
         */
        val TAB_HOME = WebTab(id = 0, url = "home.url")

        // Parcelable implementation
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebTab> {
            // Reads must mirror writeToParcel's order, and url and faviconUrl are asserted
            // non-null because they are written from non-null strings.
            override fun createFromParcel(parcel: Parcel): WebTab {
                return WebTab(
                    id = parcel.readLong(),
                    title = parcel.readString(),
                    url = parcel.readString()!!,
                    faviconUrl = parcel.readString()!!,
                    timestamp = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<WebTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(faviconUrl)
        dest.writeLong(timestamp)
    }

    /**
     * Get logo platform if the URL match any category, otherwise return null
     * */
    val faviconResource: Int? get() {
        if (url.isBlank()) return null

        val platformUrls = mapOf(
            "facebook.com" to R.drawable.ic_logo_facebook,
            "instagram.com" to R.drawable.ic_logo_instagram,
            "whatsapp.com" to R.drawable.ic_logo_whatsapp,
            "twitter.com" to R.drawable.ic_logo_x,
            "tiktok.com" to R.drawable.ic_logo_tiktok,
            "vimeo.com" to R.drawable.ic_logo_vimeo,
            "dailymotion.com" to R.drawable.ic_logo_dailymotion
        )

        for ((domainPart, logoRes) in platformUrls) {
            if (url.contains(domainPart, true)) {
                return logoRes
            }
        }

        return null
    }
}

/*
 * Caches a MediaPlay's URL list in the shared preferences under its origin URL as the key, reads
 * it back, and removes those entries. To clear the cache, any preference key that passes isURL is
 * treated as a cache entry.
 */
package com.zaltavan.videodownloader.data.storage

import com.zaltavan.videodownloader.data.model.MediaPlay
import com.zaltavan.videodownloader.extension.isURL
import com.zaltavan.videodownloader.extension.mySharePreference

object MediaPlayCached {

    fun addMediaPlay(mediaPlay: MediaPlay, originUrl: String) {
        mySharePreference.putListString(originUrl, mediaPlay.urls)
    }

    fun getMediaPlay(originUrl: String): MediaPlay? {
        val data = mySharePreference.getListString(originUrl)
        // A missing or empty stored list counts as a miss, so null is returned.
        if(data.isNotEmpty()) {
            return MediaPlay(
                data
            )
        }
        return null
    }

    fun clearMediaPlayCached() {
        // Keys that fail isURL are kept.
        val listKey = mySharePreference.allKey().filter {
            it.isURL()
        }
        if(listKey.isNotEmpty()) {
            listKey.forEach {
                mySharePreference.clearByKey(it)
            }
        }
    }
}

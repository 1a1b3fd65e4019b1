/*
 * Pairs a display name with the language string, which is exposed as value.
 */
package com.zaltavan.videodownloader.data.model

class SubtitlesLanguage(val name: String, language: String) {
    val value = language
}

/*
 * Room type converters that pair each model type with its text form, each writer having a matching
 * reader. MediaDownloadDao_Impl calls them directly when binding and reading MediaDownload rows. A
 * single Gson per Converters instance does all the JSON work.
 */
package com.zaltavan.videodownloader.data.local.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltavan.videodownloader.data.model.AudioPreferences
import com.zaltavan.videodownloader.data.model.Chapter
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.VideoPreferences

/**
 * Lists and objects are stored as JSON text, the download type by its name.
 */
class Converters {
    private val gson = Gson()

    /**
     * Reified T lets the TypeToken keep the full generic type, so List<Format> elements come back
     * as Format rather than as Gson's generic maps.
     */
    private inline fun <reified T> fromJson(value: String): T =
        gson.fromJson(value, object : TypeToken<T>() {}.type)

    @TypeConverter
    fun listOfFormatsToString(formats: List<Format>): String = gson.toJson(formats)

    @TypeConverter
    fun stringToListOfFormats(value: String): List<Format> = fromJson(value)

    @TypeConverter
    fun listOfChaptersToString(chapters: List<Chapter>): String? = gson.toJson(chapters)

    /**
     * A NULL column reads as an empty list instead of null.
     */
    @TypeConverter
    fun stringToListOfChapters(value: String?): List<Chapter> = value?.let { fromJson(it) } ?: emptyList()

    @TypeConverter
    fun listOfStringsToString(list: List<String>): String = gson.toJson(list)

    @TypeConverter
    fun stringToListOfStrings(value: String): List<String> = fromJson(value)

    @TypeConverter
    fun typeToString(type: MediaDownloadType): String = type.name

    /**
     * valueOf throws IllegalArgumentException for any text that is not exactly a MediaDownloadType
     * constant name, including case.
     */
    @TypeConverter
    fun stringToType(value: String): MediaDownloadType = MediaDownloadType.valueOf(value)

    @TypeConverter
    fun formatToString(format: Format): String = gson.toJson(format)

    /**
     * A single object needs no TypeToken, because the class object gives Gson the full type.
     */
    @TypeConverter
    fun stringToFormat(value: String): Format = gson.fromJson(value, Format::class.java)

    @TypeConverter
    fun audioPreferencesToString(preferences: AudioPreferences): String = gson.toJson(preferences)

    @TypeConverter
    fun stringToAudioPreferences(value: String): AudioPreferences = gson.fromJson(value, AudioPreferences::class.java)

    @TypeConverter
    fun videoPreferencesToString(preferences: VideoPreferences): String = gson.toJson(preferences)

    @TypeConverter
    fun stringToVideoPreferences(value: String): VideoPreferences = gson.fromJson(value, VideoPreferences::class.java)
}

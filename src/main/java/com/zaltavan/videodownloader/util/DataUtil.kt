/*
 * Turns pairs of parallel string-array resources into lists of model objects, one array giving
 * display names and the other the stored values, matched by index. Every function reads both
 * arrays from the context's resources, stops at the shorter length and returns a fresh list, so
 * nothing is cached between calls and the result follows the resources for the current
 * configuration.
 */
package com.zaltavan.videodownloader.util

import android.content.Context
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.AudioBitrate
import com.zaltavan.videodownloader.data.model.Container
import com.zaltavan.videodownloader.data.model.SponsorBlock
import com.zaltavan.videodownloader.data.model.SubtitlesLanguage

object DataUtil {

    fun getAudioBitrateList(context: Context): List<AudioBitrate> {
        val bitratesName: Array<String> = context.resources.getStringArray(R.array.audio_bitrate)
        val bitratesValues: Array<String> =
            context.resources.getStringArray(R.array.audio_bitrate_values)

        // Pairing stops at the shorter array: 5 names and 4 values give 4 items and the fifth name
        // is dropped; an empty array on either side gives an empty list.
        val minSize = kotlin.math.min(bitratesName.size, bitratesValues.size)
        val list = ArrayList<AudioBitrate>(minSize)

        // Index i of the values array becomes bitRate and index i of the names array bitRateName,
        // so both arrays must stay in the same order.
        for (i in 0 until minSize) {
            list.add(
                AudioBitrate(
                    bitRate = bitratesValues[i],
                    bitRateName = bitratesName[i]
                )
            )
        }

        return list
    }

    fun getSponsorBlockList(context: Context): List<SponsorBlock> {
        val sponsorBlockName: Array<String> =
            context.resources.getStringArray(R.array.sponsorblock_settings_entries)
        val sponsorBlockValues: Array<String> =
            context.resources.getStringArray(R.array.sponsorblock_settings_values)

        // Same shorter-length pairing as the bitrate list; a name without a matching value is left
        // out.
        val minSize = kotlin.math.min(sponsorBlockName.size, sponsorBlockValues.size)
        val list = ArrayList<SponsorBlock>(minSize)

        for (i in 0 until minSize) {
            list.add(
                SponsorBlock(
                    sponsorBlockName = sponsorBlockName[i],
                    sponsorBlockValue = sponsorBlockValues[i]
                )
            )
        }

        return list
    }

    fun getSubLanguageList(context: Context): List<SubtitlesLanguage> {
        val subLanguageName: Array<String> = context.resources.getStringArray(R.array.sub_langs_name)
        val subLanguageValues: Array<String> = context.resources.getStringArray(R.array.subtitle_langs)

        // Subtitle names come from sub_langs_name and language codes from subtitle_langs; they are
        // matched only by position.
        val minSize = kotlin.math.min(subLanguageName.size, subLanguageValues.size)
        val list = ArrayList<SubtitlesLanguage>(minSize)

        for (i in 0 until minSize) {
            list.add(
                SubtitlesLanguage(
                    name = subLanguageName[i],
                    language = subLanguageValues[i]
                )
            )
        }

        return list
    }

    fun getAudioContainerList(context: Context): List<Container> {
        val audioContainersName: Array<String> =
            context.resources.getStringArray(R.array.audio_containers)
        val audioContainersValues: Array<String> =
            context.resources.getStringArray(R.array.audio_containers_values)

        // Audio and video containers share the Container type; only the resource arrays read tell
        // them apart.
        val minSize = kotlin.math.min(audioContainersName.size, audioContainersValues.size)
        val list = ArrayList<Container>(minSize)

        for (i in 0 until minSize) {
            list.add(
                Container(
                    name = audioContainersName[i],
                    type = audioContainersValues[i]
                )
            )
        }

        return list
    }

    fun getVideoContainerList(context: Context): List<Container> {
        val videoContainersName: Array<String> = context.resources.getStringArray(R.array.video_containers)
        val videoContainersValues: Array<String> = context.resources.getStringArray(R.array.video_containers_values)

        // Same pairing for video containers, with the name array feeding name and the values array
        // feeding type.
        val minSize = kotlin.math.min(videoContainersName.size, videoContainersValues.size)
        val list = ArrayList<Container>(minSize)

        for (i in 0 until minSize) {
            list.add(
                Container(
                    name = videoContainersName[i],
                    type = videoContainersValues[i]
                )
            )
        }

        return list
    }


}

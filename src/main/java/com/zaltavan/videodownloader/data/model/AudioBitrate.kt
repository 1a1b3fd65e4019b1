/*
 * Pairs a bitrate value, the first argument, with its name, the second.
 */
package com.zaltavan.videodownloader.data.model

class AudioBitrate(bitRate: String, bitRateName: String) {
    val name = bitRateName
    val value = bitRate
}

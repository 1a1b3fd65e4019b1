package com.zaltavan.videodownloader.data.model

class AudioBitrate(bitRate: String, bitRateName: String) {
    val name = bitRate
    val value = bitRateName
}

package com.zaltavan.videodownloader.data.model.web

enum class ContentType {
    M3U8,  // HLS stream
    MPD,   // DASH stream
    VIDEO,
    AUDIO,
    /**
     * Catch-all for anything not among the four kinds above.
     */
    OTHER
}

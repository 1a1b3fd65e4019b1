// Stand-in for youtubedl-android's FFmpeg module: Debian's `ffmpeg` is on the PATH, where yt-dlp finds it.
package com.yausername.ffmpeg

import android.content.Context

object FFmpeg {
    @JvmStatic
    fun getInstance() = this

    fun init(context: Context) {}
}

// Stand-in for youtubedl-android's aria2c module: Debian's `aria2c` is on the PATH, where yt-dlp finds it.
package com.yausername.aria2c

import android.content.Context

object Aria2c {
    @JvmStatic
    fun getInstance() = this

    fun init(context: Context) {}
}

// Stand-in for youtubedl-android's YoutubeDLException: yt-dlp could not run or exited with an error.
package com.yausername.youtubedl_android

class YoutubeDLException(message: String, cause: Throwable? = null) : Exception(message, cause)

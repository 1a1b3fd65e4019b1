/*
 * Extension functions send messages to Android's Log at five levels and take the tag from the
 * receiver object. Every path ends in printLog, which returns at once while isLoggable reports
 * false, so nothing is written in this build. The lambda overloads check isLoggable first, so
 * their message lambda is never run while logging is off. Long messages are split into chunks, and
 * dJson pretty-prints JSON text before handing it to the debug path.
 */
package com.zaltavan.videodownloader.extension

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

private const val DEFAULT_TAG = "AppLog"
private const val MAX_LOG_LENGTH = 4000

/**
 * A String receiver becomes the tag itself and null gives DEFAULT_TAG; an anonymous class has an
 * empty simpleName, so its full class name is used instead.
 */
private fun Any?.asTag(): String = when (this) {
    is String -> this
    null -> DEFAULT_TAG
    else -> javaClass.simpleName.ifEmpty { javaClass.name }
}

// Logging is switched off in this build.
private fun isLoggable(): Boolean = false

private fun printLog(
    level: Int,
    tag: String,
    msg: String,
    tr: Throwable? = null,
) {
    if (!isLoggable()) return

    // Messages longer than MAX_LOG_LENGTH are written in slices, so a 9000-character message goes
    // out as 0–4000, 4000–8000 and 8000–9000, and each slice repeats the stack trace when tr is
    // set.
    if (msg.length > MAX_LOG_LENGTH) {
        var start = 0
        while (start < msg.length) {
            val end = (start + MAX_LOG_LENGTH).coerceAtMost(msg.length)
            val chunk = msg.substring(start, end)
            if (tr == null) Log.println(level, tag, chunk)
            else Log.println(level, tag, "$chunk\n${Log.getStackTraceString(tr)}")
            start = end
        }
    } else {
        if (tr == null) Log.println(level, tag, msg)
        else Log.println(level, tag, "$msg\n${Log.getStackTraceString(tr)}")
    }
}

// ============================================================================
// VERBOSE (Level 2)
// ============================================================================

fun Any?.logV(message: String, throwable: Throwable? = null) {
    printLog(Log.VERBOSE, this.asTag(), message, throwable)
}

fun Any?.logV(message: () -> String) {
    // The lambda runs only after the check passes, so building the text costs nothing while
    // logging is off.
    if (isLoggable()) printLog(Log.VERBOSE, this.asTag(), message(), null)
}

// ============================================================================
// DEBUG (Level 3)
// ============================================================================

fun Any?.logD(message: String, throwable: Throwable? = null) {
    printLog(Log.DEBUG, this.asTag(), message, throwable)
}

fun Any?.logD(message: () -> String) {
    if (isLoggable()) printLog(Log.DEBUG, this.asTag(), message(), null)
}

// ============================================================================
// INFO (Level 4)
// ============================================================================

fun Any?.logI(message: String, throwable: Throwable? = null) {
    printLog(Log.INFO, this.asTag(), message, throwable)
}

fun Any?.logI(message: () -> String) {
    if (isLoggable()) printLog(Log.INFO, this.asTag(), message(), null)
}

// ============================================================================
// WARNING (Level 5)
// ============================================================================

fun Any?.logW(message: String, throwable: Throwable? = null) {
    printLog(Log.WARN, this.asTag(), message, throwable)
}

fun Any?.logW(message: () -> String) {
    if (isLoggable()) printLog(Log.WARN, this.asTag(), message(), null)
}

// ============================================================================
// ERROR (Level 6)
// ============================================================================

fun Any?.logE(message: String, throwable: Throwable? = null) {
    printLog(Log.ERROR, this.asTag(), message, throwable)
}

fun Any?.logE(message: () -> String) {
    if (isLoggable()) printLog(Log.ERROR, this.asTag(), message(), null)
}

// ============================================================================
// UTILITY FUNCTIONS
// ============================================================================

fun Throwable.logE(owner: Any? = null, message: String? = null) {
    val tag = owner.asTag()
    val msg = message ?: this.message ?: this.toString()
    printLog(Log.ERROR, tag, msg, this)
}

/**
 * After trimming, a leading "{" or "[" selects object or array parsing with an indent of 2, and
 * anything else is logged unchanged; parsing runs even while logging is off, because only printLog
 * checks isLoggable.
 */
fun Any?.dJson(raw: String) {
    try {
        val pretty = when {
            raw.trim().startsWith("{") -> JSONObject(raw).toString(2)
            raw.trim().startsWith("[") -> JSONArray(raw).toString(2)
            else -> raw
        }
        this.logD(pretty)
    } catch (_: Exception) {
        this.logD(raw)
    }
}

/*
 * Independent helpers with no shared state: formatting and parsing durations, reading JSON fields
 * through fallback keys, converting dp to pixels, copying text to the clipboard, drawing a
 * drawable resource into a bitmap and asking BillingHelper for the upgrade status.
 */
package com.zaltavan.videodownloader.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zaltavan.videodownloader.R
import com.cyrivia.ads.billing.BillingHelper
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject

fun isUpgraded(): Boolean = BillingHelper.isUpgraded()

/**
 * The receiver is seconds; the full "HH:MM:SS" text is cut from the left by range, so 75 gives
 * "00:01:15" cut to "1:15", 700 gives "11:40", 4000 gives "1:06:40", and 36000 or more stays
 * whole.
 */
fun Int.toStringDuration(locale: Locale = Locale.getDefault()): String {
    val hour = this / 3600
    val min = (this % 3600) / 60
    val sec = this % 60
    var string = String.format(locale, "%02d:%02d:%02d", hour, min, sec)
    if (this < 600) {
        string = string.substring(4)
    } else if (this < 3600) {
        string = string.substring(3)
    } else if (this < 36000) {
        string = string.substring(1)
    }
    return string
}

fun String.toDuration(): Int {
    val input = trim()

    if (input.isEmpty()) {
        return 0
    }

    // Every character except digits and colons is removed and empty segments are dropped, so
    // "1::30" becomes ["1","30"] and parses to 90 seconds.
    val cleanInput = input.replace(Regex("[^0-9:]"), "")
    val parts = cleanInput.split(':').filter { it.isNotEmpty() }

    if (parts.isEmpty()) {
        return 0
    }

    if (parts.size > 3) {
        return 0
    }

    return try {
        // One part is seconds, two are minutes:seconds, and three are hours:minutes:seconds, so
        // "1:02:05" gives 3725.
        when (parts.size) {
            1 -> {
                return parts[0].toInt().coerceAtLeast(0)
            }

            2 -> {
                val minutes = parts[0].toInt().coerceAtLeast(0)
                val seconds = parts[1].toInt().coerceAtLeast(0)
                return minutes * 60 + seconds
            }

            3 -> {
                val hours = parts[0].toInt().coerceAtLeast(0)
                val minutes = parts[1].toInt().coerceAtLeast(0)
                val seconds = parts[2].toInt().coerceAtLeast(0)
                return hours * 3600 + minutes * 60 + seconds
            }

            else -> {
                return 0
            }
        }
    } catch (_: NumberFormatException) {
        return 0
    }
}

/**
 * The receiver is milliseconds, so 3,725,000 gives "01:02:05", and 65,000 has no hour part and
 * gives "01:05".
 */
fun Int.toDuration(): String {
    val duration = toDuration(DurationUnit.MILLISECONDS)

    val hour = duration.inWholeHours
    val minute = duration.inWholeMinutes % 60
    val second = duration.inWholeSeconds % 60

    return if (hour > 0) {
        String.format("%02d:%02d:%02d", hour, minute, second)
    } else {
        String.format("%02d:%02d", minute, second)
    }
}

/**
 * Keys are tried in order; the literal "null" value is skipped, and a bracketed value is decoded
 * as a list of strings joined with ", ". A decode failure is caught and the next key is tried, and
 * "" means no key matched.
 */
fun JSONObject.getStringByAny(vararg tags: String): String {
    tags.forEach {
        try {
            var value = getString(it)
            if (value != "null") {
                if (value.startsWith("[") && value.endsWith("]")) {
                    value = Json.decodeFromString<List<String>>(value).joinToString(", ")
                }
                return value
            }
        } catch (_: Throwable) {
        }
    }
    return ""
}

/**
 * Returns the first key that getInt can read, or -1 when none can.
 */
fun JSONObject.getIntByAny(vararg tags: String): Int {
    tags.forEach {
        try {
            return getInt(it)
        } catch (_: Throwable) {
        }
    }
    return -1
}

fun Int.toPX(): Float {
    // Uses the system display density, so 16 at density 2.75 gives 44.0.
    return this * Resources.getSystem().displayMetrics.density
}

fun Context.copyToClipboard(
    text: CharSequence?,
    label: String = "text",
    showToast: Boolean = true,
    toastMsg: String = "Copied to clipboard"
): Boolean {
    // Null or blank text returns false without touching the clipboard.
    if (text.isNullOrBlank()) return false
    return try {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        if (showToast) {
            showMessage(toastMsg)
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * The receiver is a drawable resource id; getDrawable must find it, and the bitmap takes its
 * intrinsic width and height, so those must be positive.
 */
fun Int.toBitmap(context: Context): Bitmap {
    val drawable = ContextCompat.getDrawable(context, this)!!
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val paint = Paint()
    val typedValue = TypedValue()
    with(context.theme) { resolveAttribute(android.R.attr.colorActivatedHighlight, typedValue, true) }
    paint.colorFilter = PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_IN)
    val canvas = Canvas(bitmap)
    // The drawable is tinted white and stretched over the whole bitmap before it is drawn.
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.white))
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

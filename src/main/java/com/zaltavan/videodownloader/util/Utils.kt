/*
 * Groups stateless helpers an Android screen calls directly with its Context. Some launch external
 * apps through intents, such as share, store page, email and link. Others build the feedback text,
 * format memory sizes, times and download formats, parse JSON lists with Gson, and log screen
 * views to Firebase Analytics. Nothing is cached between calls: each method reads its inputs,
 * system services or resources again. The feedback email is built in two steps: getFeedbackContent
 * produces the text, which is then passed to sendEmail.
 */
package com.zaltavan.videodownloader.util

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zaltavan.videodownloader.BuildConfig
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.feedback.FeedbackContent
import com.zaltavan.videodownloader.extension.logD
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    /**
     * Posts to the main looper whatever thread calls it, so nextAction runs on the UI thread after
     * about scheduledDuration ms (2000 by default). The Handler is not returned, so the callback
     * cannot be cancelled and still fires if the screen has gone.
     */
    fun delayFunction(scheduledDuration: Long = 2000, nextAction: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            nextAction.invoke()
        }, scheduledDuration)
    }

    /**
     * Opens the system chooser with a plain-text share of the app's store link, which is built
     * from the running package name.
     */
    fun shareApp(context: Context) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.txt_share_app)
            )
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=${context.packageName}"
            )
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "choose one"
                )
            )
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Tries the market: scheme first. If no store app handles it, ActivityNotFoundException
     * switches to the https page for the same package. NEW_TASK lets a non-Activity context start
     * either intent.
     */
    fun goToCHPlay(context: Context) {
        val appPackageName = context.packageName
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the handlers to mail apps. If none is installed, the
     * user gets an error toast instead of a crash.
     */
    fun sendEmail(context: Context, textFromUser: String = "") {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.txt_feedback_app) + ": " + context.getString(R.string.app_name)
            )
            putExtra(Intent.EXTRA_TEXT, textFromUser)
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.txt_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Items become quoted, comma-separated strings inside brackets: two items give ["A", "B"] and
     * an empty list gives []. The user's free text and device details follow, ready to pass to
     * sendEmail.
     */
    fun getFeedbackContent(context: Context, selectedItems: List<FeedbackContent>, other: String): String {
        val feedbackProblem = selectedItems.joinToString(separator = ", ", prefix = "[", postfix = "]") {
            "\"${context.getString(it.content)}\""
        }

        return "-------- FEEDBACK --------\n" +
            "App: ${context.getString(R.string.app_name)}\n" +
            "Problems: $feedbackProblem\n" +
            "Content: $other\n" +
            "\n" +
            "-------- DEVICE INFO --------\n" +
            "Model: ${Build.MODEL}\n" +
            "Android SDK: ${Build.VERSION.SDK_INT}\n" +
            "Screen Size: ${context.resources.displayMetrics.widthPixels} x ${context.resources.displayMetrics.heightPixels}\n" +
            "Total Memory: ${getTotalMemory(context)}\n" +
            "Free Memory: ${getFreeMemory(context)}\n" +
            "Version Code: ${BuildConfig.VERSION_CODE}\n" +
            "Package Name: ${context.packageName}"
    }

    /**
     * Asks ActivityManager for a fresh MemoryInfo on each call and formats totalMem, the device's
     * total RAM in bytes.
     */
    fun getTotalMemory(context: Context): String {
        val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        return formatMemory(memInfo.totalMem)
    }

    /**
     * Same query as getTotalMemory, but formats availMem, the RAM currently available in bytes.
     */
    fun getFreeMemory(context: Context): String {
        val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        return formatMemory(memInfo.availMem)
    }

    /**
     * Picks the largest 1024-based unit that fits, for example 3221225472 bytes equals 3 × gb and
     * gives "3.00 GB". Negative values fall into the byte branch. Only Long.MAX_VALUE, excluded by
     * until, reaches "0".
     */
    private fun formatMemory(size: Long): String {
        val kb = 1024L
        val mb = kb * 1024L
        val gb = mb * 1024L
        val tb = gb * 1024L
        val pb = tb * 1024L
        val eb = pb * 1024L

        return when {
            size < kb -> "${floatForm(size.toDouble())} byte"
            size in kb until mb -> "${floatForm(size.toDouble() / kb)} KB"
            size in mb until gb -> "${floatForm(size.toDouble() / mb)} MB"
            size in gb until tb -> "${floatForm(size.toDouble() / gb)} GB"
            size in tb until pb -> "${floatForm(size.toDouble() / tb)} TB"
            size in pb until eb -> "${floatForm(size.toDouble() / pb)} PB"
            size in eb until Long.MAX_VALUE -> "${floatForm(size.toDouble() / eb)} EB"
            else -> "0"
        }
    }

    /**
     * Uses the default locale, so the decimal separator may be a comma, for example "3,00".
     */
    private fun floatForm(size: Double): String {
        return String.format("%.2f", size)
    }

    /**
     * On ActivityNotFoundException it builds the same VIEW intent again and starts it only if
     * resolveActivity finds a handler. Otherwise the method returns without opening anything.
     */
    fun openLink(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    // Function to read JSON data from res/raw and convert it to List<T>
    inline fun <reified T> loadDataFromJson(context: Context, jsonResourceId: Int): List<T> {
        // reified T lets the anonymous TypeToken subclass capture the caller's real element type.
        // Without it, Gson would not know T and would build generic maps instead of T objects.
        val jsonString = readJsonFromResource(context, jsonResourceId)
        if (jsonString.isEmpty()) {
            return emptyList()
        }

        // Parse the JSON into List<T> with Gson
        val gson = Gson()
        val listType = object : TypeToken<List<T>>() {}.type
        return gson.fromJson(jsonString, listType)
    }

    // Function to read JSON string from resource
    fun readJsonFromResource(context: Context, resourceId: Int): String {
        // A missing resource id makes openRawResource throw Resources.NotFoundException, which is
        // not caught here.
        val inputStream = context.resources.openRawResource(resourceId)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String? = reader.readLine()

        // Read each line and append to the StringBuilder
        while (line != null) {
            // Lines are joined with no separator. JSON stays valid because newlines between tokens
            // are only whitespace.
            stringBuilder.append(line)
            line = reader.readLine()
        }

        reader.close()
        return stringBuilder.toString()
    }

    /**
     * Same Gson parsing as loadDataFromJson, but for a string already in memory, such as stored
     * JSON. An empty string yields an empty list without calling Gson.
     */
    inline fun <reified T> convertJson(json: String): List<T> {
        if (json.isEmpty()) {
            return emptyList()
        }

        val gson = Gson()
        val listType = object : TypeToken<List<T>>() {}.type

        return gson.fromJson(json, listType)
    }

    /**
     * timestamp is epoch milliseconds, shown in the device's default time zone and locale month
     * names.
     */
    fun formatTimeCreatedDate(timestamp: Long): String {
        val date = Date(timestamp)

        // "hh" is 12-hour and "a" adds the AM/PM marker, so 13:05 prints as "01:05 PM".
        val dateFormat = SimpleDateFormat("MMM dd, yyyy - hh:mm a", Locale.getDefault())

        return dateFormat.format(date)
    }

    /**
     * Returns the uppercased quality label and an "EXT | size" string. Example: note "best",
     * container "mp4" and a known size give (the uppercased best_quality text, "MP4 | <converted
     * size>"). A fileSize of 0 or 1 shows "?".
     */
    fun populateFormatItemString(context: Context, chosenFormat: Format): Pair<String, String> {
        var quality = chosenFormat.formatNote
        var extension = chosenFormat.container
        val fileSize = if (chosenFormat.fileSize > 1L) {
            FileUtil.convertFileSize(chosenFormat.fileSize)
        } else {
            "?"
        }
        // "Default" or a blank container are both shown as the localized default label.
        if (extension == "Default" || extension.isBlank()) {
            extension = context.getString(R.string.defaultValue)
        }
        if (quality.isEmpty()) {
            quality = context.getString(R.string.defaultValue)
        } else if (quality == "best") {
            quality = context.getString(R.string.best_quality)
        } else if (quality == "worst") {
            quality = context.getString(R.string.worst_quality)
        }
        logD { "$quality | $extension | $fileSize" }
        quality = quality.uppercase()
        extension = extension.uppercase()
        return (quality) to "$extension | $fileSize"
    }

    /**
     * Decides whether a format note describes a high-quality stream. The first rule that matches
     * decides the result.
     */
    fun formatNeedUpgrade(formatNote: String): Boolean {
        try {
            val input = formatNote.trim()
            if (input.isEmpty()) return false

            // 1. Chuẩn hóa text
            val cleaned = input.lowercase()
            logD { input }

            // 2. Check các từ khóa phổ biến (Trả về true ngay)
            // VD: "High definition", "Medium"
            if (cleaned.contains("medium") || cleaned.contains("high")) {
                // Substring match, so any note containing these words, such as "High definition",
                // counts as upgrade-worthy.
                return true
            }

            // 3. Check độ phân giải dạng "Width x Height" (vd: 1920x1080)
            // Regex bắt cặp số ngăn cách bởi 'x' hoặc '×'
            val resolutionRegex = Regex("(\\d{2,4})[x×](\\d{2,4})")
            val resMatch = resolutionRegex.find(cleaned)

            if (resMatch != null) {
                // Lấy số thứ 2 (Height/Chiều cao) để so sánh (VD: lấy 1080 trong 1920x1080)
                val height = resMatch.groupValues.getOrNull(2)?.toIntOrNull() ?: 0
                // A WxH match settles the result at once: "1920x1080" gives true and "1280x720"
                // gives false. Later rules are skipped, so "640x360 2160" returns false.
                return height >= 1080
            }

            // 4. Check độ phân giải dạng "p" (vd: 1080p, 720p)
            val pLabelRegex = Regex("(\\d{3,4})p")
            val pMatch = pLabelRegex.find(cleaned)

            if (pMatch != null) {
                val height = pMatch.groupValues.getOrNull(1)?.toIntOrNull() ?: 0
                // "1080p" gives true and "720p" gives false, with the same early return as the WxH
                // rule.
                return height >= 1080
            }

            // 5. Check số "Premium" 2K, 4K dạng text (vd: "2160", "1440")
            if (cleaned.contains("2160") || cleaned.contains("1440")) {
                // These numbers are four digits and outside 1000–1999, so the next regex would not
                // match them.
                return true
            }

            // 6. Check các con số "trận" (vd: 1080, 1920, 1440...)
            // Hàm findAll tìm tất cả số trong chuỗi
            val numbers = Regex("\\b(1[0-9]{3}|[1-9][0-9]{2})\\b").findAll(cleaned)

            // Kiểm tra xem có con số nào >= 1080 không.
            // any: chỉ cần tìm thấy 1 số lớn là trả về true.
            return numbers.mapNotNull { it.value.toIntOrNull() }
                .any { it >= 1080 }

        } catch (_: Exception) {
            return false // Lỗi parse thì coi như không nâng cấp
        }
    }

    /**
     * Logs a standard SCREEN_VIEW event with fragmentName as both the screen name and the screen
     * class.
     */
    fun trackFragmentScreen(context: Context, fragmentName: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, fragmentName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragmentName)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Same event shape as trackFragmentScreen, so dialog views appear alongside fragment views in
     * the screen reports.
     */
    fun trackDialogScreen(context: Context, dialogName: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, dialogName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, dialogName)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

}

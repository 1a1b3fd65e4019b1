/*
 * Shared extensions for contexts and fragments: a preference singleton bound to the application
 * instance, clipboard access, short toasts, null-safe access to a fragment's host, intent builders
 * for the next screen, a multi-image feedback email and theme colour lookup. The navigation
 * helpers build an Intent and attach the extras as one bundle only when any are given. They then
 * hand the intent to a caller-supplied action, which starts it by default.
 */
package com.zaltavan.videodownloader.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.sharepreference.MySharePreference

/**
 * Resolved on every access through the application instance rather than through a passed Context.
 */
val mySharePreference: MySharePreference
    get() = MySharePreference.getInstance(MyApplication.getInstance())

val Context.clipboardManager: ClipboardManager
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showMessage(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Returns null once the fragment is not added, so callers can stop early instead of using a
 * missing host.
 */
fun Fragment.getFragmentActivity(): FragmentActivity? = if (isAdded) {
        activity
    } else {
        null
    }

fun Fragment.getFragmentContext(): Context? = if (isAdded) {
        context
    } else {
        null
    }

inline fun <reified T : Activity> FragmentActivity.gotoNextScreen(
    vararg extras: Pair<String, Any?>,
    flags: Int? = null,
    nextAction: Intent.() -> Unit = { startActivity(this) }
) {
    val intent = Intent(this, T::class.java)
    if (extras.isNotEmpty()) {
        intent.putExtras(bundleOf(*extras))
    }
    flags?.let { intent.flags = it }
    // The intent is the receiver of nextAction, so a custom action can start it another way
    // instead of the default startActivity.
    intent.nextAction()
}

fun FragmentActivity.gotoNextScreen(
    vararg extras: Pair<String, Any?>, decideNextScreen: () -> Class<*>,
    nextAction: Intent.() -> Unit = { startActivity(this) }
) {
    val intent = Intent(this, decideNextScreen())
    if (extras.isNotEmpty()) {
        intent.putExtras(bundleOf(*extras))
    }
    intent.nextAction()
}

fun Context.sendFeedbackWithImages(subject: String, pictures: ArrayList<Uri>) {
    try {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("feedback@videoapp.example")
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_STREAM, pictures)
        // The ACTION_SENDTO selector limits the chooser to email apps. The ACTION_SEND_MULTIPLE
        // intent carries the recipient, the subject and the attached image URIs.
        intent.selector = emailIntent
        startActivity(Intent.createChooser(intent, "Send Feedback"))
    } catch (e: ActivityNotFoundException) {
        showMessage(getString(R.string.txt_error))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Get color from current theme
 * @param attr Theme attribute like [android.R.attr.colorBackground]
 */
@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)

    // Returns the raw data of the resolved value, which is the packed ARGB colour when the
    // attribute resolves to a colour.
    return value.data
}

/*
 * Extension helpers for Android fragments, views, edit texts, seek bars and bitmaps. They cover
 * keyboard control, visibility changes that write only when the state differs, Glide loading into
 * image views and backgrounds, screenshots saved as PNG, transitions, and fade and blink
 * animations. Some helpers keep state in view tags. fadeVisible stores its pending fade-out there
 * so a later show can cancel the hide, and startLoadingBlink stores its animator so the next call
 * can cancel it. The suspend helpers do view work on Main and file or network work on IO, and
 * addString and removeString treat an EditText's text as a comma-separated list.
 */
package com.zaltavan.videodownloader.extension

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.style.CharacterStyle
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or is not attached to an activity.
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    // When no view has focus, a new unattached View is passed instead, and its windowToken is
    // null.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // A flags value of 0 adds no extra conditions to the hide request.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    // The keyboard is only requested when the view actually takes focus.
    if (view.requestFocus()) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.beVisible() {
    // The assignment is skipped when the view already has this state, and the same pattern is used
    // by every be* helper here.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.beVisibleIf(block: () -> Boolean) {
    // Because && short-circuits, block is only evaluated when the view is not already VISIBLE, and
    // a false result leaves visibility unchanged.
    if (visibility != View.VISIBLE && block.invoke()) {
        visibility = View.VISIBLE
    }
}

fun View.beGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.beGoneIf(block: () -> Boolean) {
    if (visibility != View.GONE && block.invoke()) {
        visibility = View.GONE
    }
}

fun View.beInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.beInvisibleIf(block: () -> Boolean) {
    if (visibility != View.INVISIBLE && block.invoke()) {
        visibility = View.INVISIBLE
    }
}

fun EditText.clearText() {
    text.clear()
}

fun EditText.resetState() {
    // The content is cleared first and focus is dropped afterwards.
    this.clearText()
    clearFocus()
}

fun EditText.setEmptyText() {
    // Unlike clearText, this replaces the text through setText instead of clearing the existing
    // Editable.
    setText("")
}

fun ImageView.loadByGlide(
    image: Any?,
    placeholderRes: Int? = R.drawable.img_placeholder,
    onLoading: () -> Unit = {},
    onLoadSuccess: () -> Unit = {},
    onLoadFail: () -> Unit = {},
    fadeInAnimation: Boolean = false,
    skipMemoryCache: Boolean = false,
    isCenterCrop: Boolean = false,
    isCircle: Boolean = false
) {
    // onLoading runs synchronously before the request is built, while the success and fail
    // callbacks run later from the Glide listener.
    onLoading.invoke()
    val data: Any? = when (image) {
        is String -> {
            // Strings for which isAssetPath is true are parsed into a Uri, and any other string or
            // non-string model goes to Glide unchanged.
            val assetPath = image.takeIf { it.isAssetPath() }
            assetPath?.let { Uri.parse(it) } ?: image
        }
        else -> image
    }
    Glide.with(this)
        .load(data)
        .apply {
            // With fadeInAnimation true only the error drawable is set and no placeholder is
            // shown, and a null placeholderRes sets neither.
            placeholderRes?.let {
                if (!fadeInAnimation) {
                    placeholder(it)
                }
                error(it)
            }
        }
        .apply {
            if (skipMemoryCache) {
                // skipMemoryCache = true turns off both disk caching and memory caching for this
                // request.
                diskCacheStrategy(DiskCacheStrategy.NONE)
                skipMemoryCache(true)
            }
        }
        .apply {
            if (fadeInAnimation) {
                transition(DrawableTransitionOptions.withCrossFade())
            }
            if (isCenterCrop) centerCrop()
            if (isCircle) circleCrop()
        }
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFail.invoke()
                // Returning false leaves the failure unhandled, so Glide still delivers it to the
                // target and shows the error drawable.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccess.invoke()
                // Returning false lets Glide set the drawable on this ImageView as usual.
                return false
            }
        })
        .into(this)
}

val EditText.hasText: Boolean
    get() = text?.isNotBlank() == true

fun ScrollView.scrollBottom() {
    // ScrollView clamps the offset, so the content's height reaches its end.
    scrollTo(0, getChildAt(0)?.height ?: 0)
}

fun View.setMarginLayoutParam(top: Int = 0, bottom: Int = 0, left: Int = 0, right: Int = 0) {
    // The cast throws ClassCastException when the layout params are not MarginLayoutParams, and
    // any margin not passed is reset to 0 rather than kept.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    // Assigning layoutParams back makes the view request a new layout so the margins take effect.
    layoutParams = params
}

fun View.setOnSingleClickListener(block: () -> Unit) {
    setOnClickListener(OnSingleClickListener(block))
}

fun View.getScreenShotFromView(): Bitmap? {
    var screenshot: Bitmap? = null
    try {
        // Before a measure pass measuredWidth and measuredHeight are 0, and createBitmap then
        // throws; the exception is caught and null is returned.
        screenshot = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenshot)
        draw(canvas)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return screenshot
}

suspend fun View.saveImageFromView(file: File, onSaveSuccess: () -> Unit): Unit? {
    // Capture runs on Main because it draws the view, then compression runs on IO and
    // onSaveSuccess is called back on Main. The result is null when no bitmap was captured.
    val bitmap = withContext(Dispatchers.Main) {
        this@saveImageFromView.getScreenShotFromView()
    }

    return withContext(Dispatchers.IO) {
        bitmap?.let {
            val fos = context.contentResolver.openOutputStream(Uri.fromFile(file))
            fos?.let {
                // PNG is lossless, so compress ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            fos?.close()
            withContext(Dispatchers.Main) {
                onSaveSuccess.invoke()
            }
        }
    }
}

/**
 * Paints an opaque rounded rectangle as a mask, then draws this bitmap with SRC_IN so pixels
 * survive only inside the mask. pixels is the corner radius on both axes, so a 100x100 bitmap with
 * pixels = 20 gets transparent 20px corners.
 */
fun Bitmap.toRoundedCornerBitmap(pixels: Int): Bitmap {
    val output = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)
    val roundPx = pixels.toFloat()
    paint.isAntiAlias = true
    // The output starts fully transparent, so the corners outside the mask stay see-through.
    canvas.drawARGB(0, 0, 0, 0)
    // Under SRC_IN only the mask's alpha matters, so this color never appears in the result.
    paint.color = 0xff424242.toInt()
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)
    return output
}

fun SeekBar.disable() {
    isEnabled = false
}

fun SeekBar.onProgressChangeListener(onProgressChange: (fromUser: Boolean, progress: Int) -> Unit) {
    // Touch start and stop are ignored, and the callback receives fromUser before progress, which
    // is the reverse of the listener's order.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onProgressChange.invoke(fromUser, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    })
}

fun View.loadBackgroundMatchScreenSize(resource: Int) {
    // The loaded drawable is applied as the view's background, and onLoadCleared leaves that
    // background in place.
    Glide.with(this)
        .load(resource)
        .downsample(DownsampleStrategy.AT_MOST)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .dontAnimate()
        .override(Target.SIZE_ORIGINAL)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
}

fun EditText.onFocusChange(action: (hasFocus: Boolean) -> Unit) {
    // Only the focus flag is forwarded; the view argument is dropped.
    setOnFocusChangeListener { overlayView, i ->
        action.invoke(i)
    }
}

fun EditText.onDoneAction(action: (text: String) -> Unit) {
    // Returning true consumes Done, while other actions return false so default handling goes on.
    // This listener and the one in onSearchAction share the same slot, so whichever is set later
    // replaces the other.
    setOnEditorActionListener { textView, i, keyEvent ->
        if (i == EditorInfo.IME_ACTION_DONE) {
            action.invoke(textView.text.toString())
            true
        } else false
    }
}

fun EditText.onSearchAction(action: (text: String) -> Unit) {
    setOnEditorActionListener { textView, i, keyEvent ->
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            action.invoke(textView.text.toString())
            true
        } else false
    }
}

fun ViewGroup.runTransition(duration: Long, slideEdge: Int = Gravity.BOTTOM, change: () -> Unit) {
    // Slide, fade and bounds change run together with the same duration and interpolator.
    val transition = TransitionSet()
        .addTransition(Slide(slideEdge))
        .addTransition(Fade())
        .addTransition(ChangeBounds())
        .setOrdering(TransitionSet.ORDERING_TOGETHER)
        .setDuration(duration)
        .setInterpolator(FastOutSlowInInterpolator())

    val startChange = {
        TransitionManager.beginDelayedTransition(this, transition)
        change.invoke()
    }
    // Wait for the first layout pass if the group has no size yet
    if (isLaidOut && width != 0 && height != 0) startChange.invoke()
    else doOnPreDraw { startChange.invoke() }
}

fun EditText.addString(newText: String) {
    var textToSet = newText
    // Only outer whitespace is trimmed; for example " a " plus "b" gives "a,b", and empty text
    // plus "b" gives "b".
    val curText = text.toString().trim()
    if (curText.isNotEmpty()) textToSet = "$curText,$textToSet"
    setText(textToSet)
    // The cursor is moved to the end of the new text.
    setSelection(textToSet.length)
}

fun EditText.removeString(value: String) {
    val curText = text.toString().split(",")
    // Every exact match and every blank entry is dropped, so "a,b,,a,c" minus "a" gives "b,c",
    // while " a" would not match "a".
    var textToSet = curText.filter { it.isNotBlank() && it != value }.toMutableList()
    setText(textToSet.joinToString(","))
    setSelection(text.length)
}

fun View.disableFor(millis: Long) {
    isEnabled = false
    // Each call schedules its own re-enable, so with overlapping calls the earliest expiry enables
    // the view again.
    postDelayed({ isEnabled = true }, millis)
}

suspend fun getImageBitmapFromUrl(url: String): Bitmap? {
    return withContext(Dispatchers.IO) {
        // Cookies that CookieManager holds for this url are sent along when there are any.
        val cookies = CookieManager.getInstance().getCookie(url)

        val glideUrl = GlideUrl(
            url, LazyHeaders.Builder()
                .addHeader("User-Agent", "Mozilla/5.0")
                .addHeader("Referer", "https://www.tiktok.com/")
                .apply {
                    if (!cookies.isNullOrEmpty()) addHeader("Cookie", cookies)
                }
                .build()
        )

        // submit().get() blocks the IO thread until Glide finishes and throws if loading fails.
        // frame takes microseconds, so 1000000 asks for the video frame at one second.
        return@withContext Glide.with(MyApplication.getInstance())
            .asBitmap()
            .load(glideUrl)
            .frame(1000000)
            .centerCrop()
            .submit()
            .get()
    }
}

fun View.startAnimation(animRes: Int) {
    val anim = AnimationUtils.loadAnimation(context, animRes)
    // Inside post, the call resolves to the platform View.startAnimation(Animation) rather than
    // this extension, because the argument is an Animation.
    post { startAnimation(anim) }
}

/**
 * The fade_out resource id is also used as the tag key for a pending fade-out.
 */
private val FADE_OUT_TAG = R.anim.fade_out

fun View.fadeVisible(visible: Boolean) {
    val fadeIn =
        AnimationUtils.loadAnimation(context, R.anim.fade_in)
    val fadeOut =
        AnimationUtils.loadAnimation(context, R.anim.fade_out)

    if (visible) {
        // A view that is already visible is not faded in again, unless it is still fading out.
        if (visibility == View.VISIBLE && getTag(FADE_OUT_TAG) == null) return
        // Clearing the tag keeps a pending fade-out from hiding the view.
        setTag(FADE_OUT_TAG, null)
        visibility = View.VISIBLE
        startAnimation(fadeIn)
    } else {
        // Only a VISIBLE view is faded out; it becomes GONE once the fade-out duration has passed,
        // unless a show came in between. An INVISIBLE view is left as it is.
        if (visibility == View.VISIBLE) {
            // The stored instance is compared by identity later, so only the most recent fade-out
            // can hide the view.
            setTag(FADE_OUT_TAG, fadeOut)
            startAnimation(fadeOut)
            postDelayed({
                // A show clears the tag and a newer fade-out replaces it, so an older delayed
                // runnable finds a different value and does nothing.
                if (getTag(FADE_OUT_TAG) === fadeOut) {
                    setTag(FADE_OUT_TAG, null)
                    visibility = View.GONE
                }
            }, fadeOut.duration)
        }
    }
}

fun View.setActive(isActive: Boolean) {
    this.isEnabled = isActive
    // A disabled view is drawn at 40% opacity.
    this.alpha = if (isActive) 1f else 0.4f
}


fun TextView.applySpanToText(
    fullText: String,
    subText: String,
    spans: List<CharacterStyle>
) {
    if (spans.isEmpty()) return
    try {
        // Only the first occurrence of subText gets the styles. When it is absent, start is -1
        // and nothing is styled.
        val start: Int = fullText.indexOf(subText)
        // For example, fullText "Hello world" with subText "world" gives start 6 and end 11.
        val end: Int = start + subText.length
        if (start < 0 || end < 0) return
        val spanEnd = if (end > fullText.length) fullText.length else end
        // When the current text is not Spannable it is replaced by fullText; otherwise the
        // existing text is kept, and the indices found in fullText must fit it.
        if (text !is Spannable) {
            setText(fullText, TextView.BufferType.SPANNABLE)
        }
        (text as Spannable).let { spannable ->
            spans.forEach {
                spannable.setSpan(it, start, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

    } catch (ex: Exception) {
        // If an index falls outside the current text, setSpan throws, the error is printed here,
        // and the remaining spans are not applied.
        ex.printStackTrace()
    }
}

// The blinking view is the loading container, so its id keys the animator tag.
private val LOADING_ALPHA_ANIMATOR_TAG = R.id.loadingContainer

/**
 * Cancels any animator already stored under the tag, so repeated calls do not stack. Alpha is then
 * set to minAlpha and the animation swings between the two values forever, one leg per duration.
 * With the defaults that is 0.5 to 1 in 700 ms and back again in 700 ms.
 */
internal fun View.startLoadingBlink(
    minAlpha: Float = 0.5f,
    maxAlpha: Float = 1f,
    duration: Long = 700L
) {
    (getTag(LOADING_ALPHA_ANIMATOR_TAG) as? ObjectAnimator)?.cancel()
    alpha = minAlpha

    ObjectAnimator.ofFloat(this, View.ALPHA, minAlpha, maxAlpha).apply {
        this.duration = duration
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        start()
        // The animator stays in the tag so the next call can find and cancel it; nothing here
        // stops it otherwise.
        setTag(LOADING_ALPHA_ANIMATOR_TAG, this)
    }
}

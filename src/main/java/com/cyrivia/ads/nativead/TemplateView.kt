/*
 * A FrameLayout that inflates one of several native-ad layouts, picked by a layout resource id,
 * and fills it from a Google Mobile Ads NativeAd. The layout id comes from the gnt_template_type
 * XML attribute (default medium) or from setTemplateType. onFinishInflate looks up every child by
 * id into nullable fields, since a given layout may lack some ids. setNativeAd then copies the
 * ad's assets into those views and registers them with the NativeAdView. A collapsible panel is
 * slid in and out by adjustCollapsible, and two close buttons either notify caller callbacks or
 * switch between the media, banner and background views.
 */
package com.cyrivia.ads.nativead

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elyeproj.loaderviewlibrary.LoaderImageView
import com.elyeproj.loaderviewlibrary.LoaderTextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyrivia.ads.R
import com.cyrivia.ads.model.Block
import com.cyrivia.ads.widget.CustomGridView

class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        private const val MEDIUM_TEMPLATE = "medium_template"
        private const val SMALL_TEMPLATE = "small_template"
    }

    /**
     * Read only by the collapsible close button: when true, the first click hides the media view
     * and a later click swaps to the banner.
     */
    var isHideMediaView: Boolean = false
    /**
     * Read only inside setNativeAd, so changing it takes effect with the next ad.
     */
    var isListenerCtaClick: Boolean = false
    /**
     * Read by muteMediaViewIfNeeded during setNativeAd.
     */
    var muteVideoView: Boolean = false

    /**
     * Holds a layout resource id, which is inflated as the template body and compared in
     * templateTypeName and setNativeBackgroundColor.
     */
    private var templateType: Int = 0
    /**
     * Kept from initView so setTemplateType can inflate again; null until initView runs.
     */
    private var inflater: LayoutInflater? = null

    private var expandedHeightPx: Int = 0

    /**
     * These fields are filled by findViewById in onFinishInflate; ids missing from the current
     * layout leave them null, and every use goes through a null-safe call.
     */
    private var nativeAdView: NativeAdView? = null
    private var primaryView: LoaderTextView? = null
    private var secondaryView: LoaderTextView? = null
    var callToActionView: LoaderTextView? = null
        private set
    private var iconView: LoaderImageView? = null
    private var iconBanner: LoaderImageView? = null
    private var mediaView: MediaView? = null
    private var background: ViewGroup? = null
    private var txtAds: TextView? = null
    private var ratingBar: RatingBar? = null
    private var txtAdvertizer: TextView? = null
    private var customGridView: CustomGridView? = null
    private var layoutLoadingAds: RelativeLayout? = null
    private var csMain: ConstraintLayout? = null
    private var loaderMediaView: LoaderImageView? = null
    private var llNative: LinearLayoutCompat? = null

    /**
     * The banner views get the same headline, body and call-to-action text as the main views but
     * are never registered with the NativeAdView.
     */
    private var primaryBannerView: LoaderTextView? = null
    private var secondaryBannerView: LoaderTextView? = null
    private var callToActionBannerView: LoaderTextView? = null

    private var nativeAd: NativeAd? = null
    /**
     * The setter restyles the views bound at that moment; views bound later by setTemplateType are
     * not restyled until styles is assigned again.
     */
    var styles: NativeTemplateStyle? = null
        set(styles) {
            field = styles
            applyStyles()
        }

    private var csBanner: ConstraintLayout? = null

    private var mOnDismissFullNativeAd: (() -> Unit)? = null
    private var mOnCloseCollapsibleNativeAd: (() -> Unit)? = null
    var onCtaClickListener: OnCtaClickListener? = null


    /**
     * Reverses what setNativeAd shows: clears the media content and brings back the media
     * placeholder, calling resetLoader on each loader view.
     */
    fun resetLoading() {
        secondaryView?.resetLoader()
        primaryView?.resetLoader()

        primaryBannerView?.resetLoader()
        secondaryBannerView?.resetLoader()

        iconView?.resetLoader()
        iconBanner?.resetLoader()

        callToActionView?.resetLoader()
        callToActionBannerView?.resetLoader()

        mediaView?.removeAllViews()
        loaderMediaView?.apply {
            visibility = VISIBLE
            resetLoader()
        }
    }


    init {
        initView(context, attrs)
    }

    /**
     * With styles null, the three typefaces are set to null and the let block is skipped. A color
     * of 0 or a size of 0 or less leaves that attribute unchanged.
     */
    private fun applyStyles() {
        // set background color
        val mainBackground = styles?.mainBackgroundColor
        if (null != mainBackground) {
            if (background != null) background?.background = mainBackground

            // The main background given to primary and secondary here is replaced below by their
            // own background values, even when those are null.
            primaryView?.background = mainBackground
            secondaryView?.background = mainBackground
        }

        // set typeface
        primaryView?.typeface = styles?.primaryTextTypeface
        secondaryView?.typeface = styles?.secondaryTextTypeface
        callToActionView?.typeface = styles?.callToActionTextTypeface

        styles?.let { styles ->
            // set typeface color
            val primaryTextTypefaceColor = styles.primaryTextTypefaceColor
            if (primaryTextTypefaceColor != 0) primaryView?.setTextColor(primaryTextTypefaceColor)
            val secondaryTextTypefaceColor = styles.secondaryTextTypefaceColor
            if (secondaryTextTypefaceColor != 0) secondaryView?.setTextColor(secondaryTextTypefaceColor)
            val callToActionTypefaceColor = styles.callToActionTypefaceColor
            if (callToActionTypefaceColor != 0) callToActionView?.setTextColor(callToActionTypefaceColor)

            // get size of typeface
            val callToActionTextSize = styles.callToActionTextSize
            if (callToActionTextSize > 0) callToActionView?.textSize = callToActionTextSize
            val primaryTextSize = styles.primaryTextSize
            if (primaryTextSize > 0) primaryView?.textSize = primaryTextSize
            val secondaryTextSize = styles.secondaryTextSize
            if (secondaryTextSize > 0) secondaryView?.textSize = secondaryTextSize

            // set background
            callToActionView?.background = styles.callToActionBackgroundColor
            primaryView?.background = styles.primaryTextBackgroundColor
            secondaryView?.background = styles.secondaryTextBackgroundColor
        }

        // Relayout is requested because text sizes may have changed.
        invalidate()
        requestLayout()
    }

    /**
     * Destroys the current native ad. This method does not destroy the template view.
     */
    private fun destroyNativeAd() {
        // Only the ad is released; views and listeners stay bound.
        nativeAd?.destroy()
    }


    /**
     * For example, a store of "Play" with a null advertiser gives true, and a store plus an
     * advertiser gives false.
     */
    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }

    /**
     * Any earlier ad is destroyed first, so the view holds only the latest ad.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        this.destroyNativeAd()
        this.nativeAd = nativeAd

        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon

        // Register the asset views with the native ad view.
        nativeAdView?.callToActionView = callToActionView
        nativeAdView?.headlineView = primaryView

        nativeAdView?.mediaView = mediaView
        // The placeholder is hidden because the MediaView now takes the ad's media.
        loaderMediaView?.visibility = GONE

        // Relies on this.nativeAd having been assigned above.
        muteMediaViewIfNeeded()

        // secondaryView is registered as the store view, as the advertiser view, or as neither
        // when both are empty. It is registered as the body view further down regardless.
        if (adHasOnlyStore(nativeAd)) {
            nativeAdView?.storeView = secondaryView
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView?.advertiserView = secondaryView
        }

        primaryView?.text = headline
        primaryBannerView?.text = headline

        callToActionView?.text = cta
        callToActionBannerView?.text = cta

        // A null or empty body hides both secondary views. A later ad that has a body shows them
        // again.
        if (body == null || body == "") {
            secondaryView?.visibility = View.GONE
            secondaryBannerView?.visibility = View.GONE
        } else {
            secondaryView?.text = body
            secondaryBannerView?.text = body
            secondaryView?.visibility = View.VISIBLE
            secondaryBannerView?.visibility = View.VISIBLE
        }

        nativeAdView?.bodyView = secondaryView

        // A missing icon hides both icon views; a present one sets the same drawable on each.
        iconView?.visibility = if (icon == null) View.GONE else View.VISIBLE
        iconBanner?.visibility = if (icon == null) View.GONE else View.VISIBLE

        if (icon != null) {
            iconView?.setImageDrawable(icon.drawable)
            iconBanner?.setImageDrawable(icon.drawable)
        }

        // A null rating leaves the bar showing whatever value it had before.
        if (starRating != null) {
            ratingBar?.rating = starRating.toFloat()
        }

        txtAdvertizer?.text = nativeAd.advertiser

        nativeAdView?.setNativeAd(nativeAd)


        // The touch listener fires on ACTION_DOWN, once per press, and returns false so the touch
        // still reaches the view and the ad click handling. It is not removed if the flag is later
        // cleared.
        if (isListenerCtaClick) {
            callToActionView?.setOnTouchListener { _, event ->
                // Kiểm tra sự kiện click khi người dùng chạm vào View
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onCtaClickListener?.onClick()
                }
                false
            }
        }
    }

    /**
     * Picks the direction from the panel's visibility: visible collapses and hidden expands.
     */
    fun adjustCollapsible() {
        if (background?.isVisible == true) {
            collapseView()
        } else {
            expandView()
        }
    }

    /**
     * The whole template is brought to the front so the sliding panel draws above its siblings,
     * and the panel moves back to offset 0 over 100 ms.
     */
    private fun expandView() {
        background?.apply {
            visibility = View.VISIBLE
            this@TemplateView.bringToFront()
            animate().translationY(0f).setDuration(100).start()
        }
    }

    /**
     * The panel slides down by its own height and becomes GONE only when the animation ends. Until
     * then it still counts as visible, so adjustCollapsible would collapse again.
     */
    private fun collapseView() {
        background?.apply {
            animate().translationY(height.toFloat()).setDuration(100).withEndAction {
                visibility = View.GONE
            }.start()
        }
    }

    /**
     * Muting happens only when the flag is set, the ad has media content, and that content has
     * video.
     */
    private fun muteMediaViewIfNeeded() {
        if (muteVideoView) {
            val mediaContent = nativeAd?.mediaContent
            if (null != mediaContent) {
                val vc = mediaContent.videoController
                if (vc.hasVideoContent()) {
                    vc.mute(true)
                }
            }
        }
    }


    /**
     * The ad is released whenever the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyNativeAd()
    }


    /**
     * super is not called, so only the asset views registered with the NativeAdView change; the
     * template's own clickable flag stays as it was.
     */
    override fun setClickable(clickable: Boolean) {
        setClickableIfNotNull(nativeAdView?.callToActionView, clickable)
        setClickableIfNotNull(nativeAdView?.headlineView, clickable)
        setClickableIfNotNull(nativeAdView?.bodyView, clickable)
        setClickableIfNotNull(nativeAdView?.storeView, clickable)
        setClickableIfNotNull(nativeAdView?.starRatingView, clickable)
        setClickableIfNotNull(nativeAdView?.bodyView, clickable)
        setClickableIfNotNull(nativeAdView?.mediaView, clickable)
        setClickableIfNotNull(nativeAdView?.iconView, clickable)
        setClickableIfNotNull(nativeAdView?.advertiserView, clickable)
    }

    private fun setClickableIfNotNull(view: View?, isClickable: Boolean) {
        view?.isClickable = isClickable
    }

    /**
     * API 29 and newer use BlendModeColorFilter, and older versions use the PorterDuff overload.
     * SRC_IN paints the color through the drawable's existing shape.
     */
    private fun setColorFilter(drawable: Drawable, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Tints the existing backgrounds; a view with no background is left untouched.
     */
    fun setCallToActionViewBackground(color: Int) {
        callToActionView?.background?.let { setColorFilter(it, color) }
        txtAds?.background?.let { setColorFilter(it, color) }
    }

    fun setCallToActionBackground(resourceId: Int) {
        callToActionView?.setBackgroundResource(resourceId)
    }

    fun setTextAdsBackground(resourceId: Int) {
        txtAds?.setBackgroundResource(resourceId)
    }

    /**
     * The full template colors llNative when it exists; every other case colors the NativeAdView.
     */
    fun setNativeBackgroundColor(strokeColor: String, bgColor: String) {
        if (templateType == R.layout.gnt_full_template_view && llNative != null) {
            setBackgroundColorIfNotNull(llNative, strokeColor, bgColor)
        } else if (nativeAdView != null) {
            setBackgroundColorIfNotNull(nativeAdView, strokeColor, bgColor)
        }
    }

    /**
     * Only a GradientDrawable background is changed. Color.parseColor accepts strings like
     * "#FF0000" and throws IllegalArgumentException on bad input. The stroke is 1 dp in pixels,
     * truncated, for example 2 px at density 2.0.
     */
    private fun setBackgroundColorIfNotNull(
        view: ViewGroup?, strokeColor: String, bgColor: String
    ) {
        val background = view?.background
        if (background is GradientDrawable) {
            background.setColor(Color.parseColor(bgColor))
            background.setStroke(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics
                ).toInt(), Color.parseColor(strokeColor)
            )
        }
    }

    /**
     * Any layout other than medium or small, including the full template, maps to an empty name.
     */
    val templateTypeName: String
        get() = when (templateType) {
            R.layout.gnt_medium_template_view -> MEDIUM_TEMPLATE
            R.layout.gnt_small_template_view -> SMALL_TEMPLATE
            else -> ""
        }

    fun setBlockView(blockedPosition: MutableList<Block>) {
        customGridView?.setBlockedPositions(blockedPosition)
    }

    /**
     * The template itself is made visible too, since the close button may have hidden it.
     */
    fun showLoadingAdsLayout() {
        isVisible = true
        layoutLoadingAds?.isVisible = true
    }

    /**
     * Does not touch the template's own visibility.
     */
    fun showLayoutAds() {
        csMain?.isVisible = true
        layoutLoadingAds?.isVisible = false
    }

    /**
     * Replaces the current children with the new layout, then calls onFinishInflate by hand to
     * look up fields and listeners again. The current ad is not rebound, so setNativeAd must be
     * called again for the new views.
     */
    fun setTemplateType(templateType: Int) {
        removeAllViews()
        this.templateType = templateType
        inflater?.inflate(this.templateType, this)
        onFinishInflate()
    }

    /**
     * Runs from init, before any caller can set a template type.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TemplateView, 0, 0
        )

        // recycle in finally returns the TypedArray even if the lookup throws.
        try {
            templateType =
                array.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view)
        } finally {
            array.recycle()
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.inflater = inflater
        inflater.inflate(templateType, this)
    }

    /**
     * When a new instance of [TemplateView] is inflated from XML, initialize variables and add
     * event listeners to the views in our native ad layout.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        nativeAdView = findViewById(R.id.native_ad_view)
        primaryView = findViewById(R.id.primary)
        secondaryView = findViewById(R.id.secondary)
        callToActionView = findViewById(R.id.cta)
        iconView = findViewById(R.id.icon)
        iconBanner = findViewById(R.id.iconBanner)
        mediaView = findViewById(R.id.media_view)
        background = findViewById(R.id.background)
        txtAds = findViewById(R.id.txtAds)
        ratingBar = findViewById(R.id.ad_stars)
        txtAdvertizer = findViewById(R.id.ad_advertiser)
        // Local only: its listener hides the whole template, then runs the dismiss callback if one
        // is set.
        val btnCloseAds: ImageView? = findViewById(R.id.btnCloseAds)
        customGridView = findViewById(R.id.customGridView)
        layoutLoadingAds = findViewById(R.id.layoutLoadingAds)
        csMain = findViewById(R.id.csMain)
        loaderMediaView = findViewById(R.id.loaderMediaView)
        llNative = findViewById(R.id.llNative)


        btnCloseAds?.setOnClickListener {
            isVisible = false
            mOnDismissFullNativeAd?.invoke()
        }

        primaryBannerView = findViewById(R.id.primaryBanner)
        secondaryBannerView = findViewById(R.id.secondaryBanner)
        callToActionBannerView = findViewById(R.id.ctaBanner)
        val btnCloseCollapsible: ImageView? = findViewById(R.id.btnCloseCollapsible)
        csBanner = findViewById(R.id.csBanner)

        // With a callback set, only the callback runs; otherwise the view handles the close
        // itself.
        btnCloseCollapsible?.setOnClickListener {
            mOnCloseCollapsibleNativeAd?.invoke()

            // Tùy theo thuộc tính mà người dùng truyền vào để xử lý
            if (null == mOnCloseCollapsibleNativeAd) {
                // In hide-media mode, a visible media view is hidden first, and a second click
                // swaps the background panel for the banner.
                if (isHideMediaView) {
                    mediaView?.let { mediaView ->
                        if (mediaView.isVisible) {
                            mediaView.visibility = View.GONE
                        } else {
                            csBanner?.visibility = View.VISIBLE
                            background?.visibility = View.GONE
                        }
                    }
                } else {
                    csBanner?.visibility = View.VISIBLE
                    background?.visibility = View.GONE
                }
            }
        }
    }

    fun getBannerLayout() = csBanner

    fun getBackgroundLayout() = background


    /**
     * Setting this callback also turns off the built-in close handling above.
     */
    fun setOnCloseCollapsibleNative(onDismiss: () -> Unit) {
        mOnCloseCollapsibleNativeAd = onDismiss
    }

    fun setOnDismissFullNative(onDismiss: () -> Unit) {
        mOnDismissFullNativeAd = onDismiss
    }

    /**
     * Called from the touch listener set in setNativeAd when isListenerCtaClick is true.
     */
    interface OnCtaClickListener {
        fun onClick()
    }
}

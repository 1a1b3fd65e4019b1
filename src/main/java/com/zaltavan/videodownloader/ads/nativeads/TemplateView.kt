/*
 * A FrameLayout that inflates one native-ad layout and fills its views from a Google Mobile Ads
 * NativeAd. The layout resource comes from the gnt_template_type attribute at construction, or
 * from setTemplateType later. onFinishInflate looks up the child views by ID and stores them in
 * nullable fields, so any ID the chosen layout lacks stays null and every later call on it is
 * skipped. setNativeAd writes the ad's assets into those views and registers them with the
 * NativeAdView. Call setMuteVideoView and setListenerCtaClick before setNativeAd, because
 * setNativeAd reads both only while it runs.
 */
package com.zaltavan.videodownloader.ads.nativeads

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

import com.elyeproj.loaderviewlibrary.LoaderImageView
import com.elyeproj.loaderviewlibrary.LoaderTextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyrivia.ads.R
import com.cyrivia.ads.model.Block
import com.cyrivia.ads.nativead.NativeTemplateStyle
import com.cyrivia.ads.widget.CustomGridView

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

     companion object {
        private const val MEDIUM_TEMPLATE = "medium_template"
        private const val SMALL_TEMPLATE = "small_template"
    }


    /**
     * Layout resource ID of the inflated template; templateTypeName and setNativeBackgroundColor
     * compare it against R.layout IDs.
     */
    private var templateType = 0
    /**
     * The last ad given to setNativeAd; destroyNativeAd destroys it and muteMediaViewIfNeeded
     * reads its media content.
     */
    private var nativeAd: NativeAd? = null
    private var nativeAdView: NativeAdView? = null
    private var txtAds: TextView? = null
    private var primaryView: LoaderTextView? = null
    private var secondaryView: LoaderTextView? = null
    private var ratingBar: RatingBar? = null
    private var txtAdvertizer: TextView? = null
    private var callToActionView: LoaderTextView? = null
    private var iconView: LoaderImageView? = null
    private var iconBanner: LoaderImageView? = null
    private var mediaView: MediaView? = null
    private var styles: NativeTemplateStyle? = null
    private var backgroundLayout: ViewGroup? = null
    private var inflater: LayoutInflater? = null
    private var layoutLoadingAds: RelativeLayout? = null
    private var customGridView: CustomGridView? = null
    private var csMain: ConstraintLayout? = null
    private var llNative: LinearLayoutCompat? = null
    private var onCtaClickListener: OnCtaClickListener? = null
    /**
     * Only checked inside setNativeAd, so changing it afterwards has no effect until the next
     * setNativeAd call.
     */
    private var isListenerCtaClick = false

    /** Interface for CTA click events */
    interface OnCtaClickListener {
        fun onClick()
    }


    /**
     * Inflates the default or attribute-chosen template as soon as the view is constructed.
     */
    init {
        initView(context, attrs)
    }

    /**
     * When true, the collapse button needs two presses: the first hides the media view and the
     * second switches to the banner.
     */
    var isHideMediaView = false

    fun setOnCtaClickListener(onCtaClickListener: OnCtaClickListener?) {
        this.onCtaClickListener = onCtaClickListener
    }

    fun setListenerCtaClick(listenerCtaClick: Boolean) {
        isListenerCtaClick = listenerCtaClick
    }

    /**
     * Restarts the placeholder animation on every loader view, clears the media view's children
     * and shows the media placeholder again; setNativeAd hides that placeholder once real content
     * is set.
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
        loaderMediaView?.run {
            setVisibility(View.VISIBLE)
            resetLoader()
        }
    }

    /**
     * Typefaces are applied even when styles is null, in which case each setTypeface call receives
     * null.
     */
    private fun applyStyles() {
        val mainBgDrawable = styles?.getMainBackgroundColor()
        mainBgDrawable?.let { drawable ->
            backgroundLayout?.setBackground(drawable)
            primaryView?.setBackground(drawable)
            secondaryView?.setBackground(drawable)
        }

        val primary = styles?.getPrimaryTextTypeface()
        primaryView?.setTypeface(primary)

        val secondary = styles?.getSecondaryTextTypeface()
        secondaryView?.setTypeface(secondary)

        val cta = styles?.getCallToActionTextTypeface()
        callToActionView?.setTypeface(cta)

        styles?.apply {
            // A colour of zero, or a size of zero or below, leaves the view's current value
            // unchanged. Opaque colours are negative ints, so colours are checked against zero.
            if (getPrimaryTextTypefaceColor() != 0) {
                primaryView?.setTextColor(getPrimaryTextTypefaceColor())
            }
            if (getSecondaryTextTypefaceColor() != 0) {
                secondaryView?.setTextColor(getSecondaryTextTypefaceColor())
            }
            if (getCallToActionTypefaceColor() != 0) {
                callToActionView?.setTextColor(getCallToActionTypefaceColor())
            }
            if (getCallToActionTextSize() > 0) {
                callToActionView?.setTextSize(getCallToActionTextSize())
            }
            if (getPrimaryTextSize() > 0) {
                primaryView?.setTextSize(getPrimaryTextSize())
            }
            if (getSecondaryTextSize() > 0) {
                secondaryView?.setTextSize(getSecondaryTextSize())
            }
            // These backgrounds are set unconditionally and run after the main background step, so
            // they replace the main background drawable given to primaryView and secondaryView
            // earlier.
            callToActionView?.setBackground(getCallToActionBackgroundColor())

            primaryView?.setBackground(getPrimaryTextBackgroundColor())
            secondaryView?.setBackground(getSecondaryTextBackgroundColor())
        }

        // Text sizes may have changed, so the view is remeasured as well as redrawn.
        invalidate()
        requestLayout()
    }

    /**
     * True only when a store name is present and the advertiser is empty; for example, store "S"
     * with advertiser null gives true, while store "S" with advertiser "A" gives false.
     */
    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser))
    }

    /**
     * Remembers the flag from the most recent setNativeAd call so onDetachedFromWindow knows
     * whether it may destroy the ad.
     */
    private var allowDestroyCurrentNative: Boolean = true

    /**
     * Passing destroyCurrentNative = false keeps the previous ad alive, and it also stops this
     * view from destroying the new ad when it is detached.
     */
    fun setNativeAd(nativeAd: NativeAd, destroyCurrentNative: Boolean = true) {
        this.allowDestroyCurrentNative = destroyCurrentNative
        if (destroyCurrentNative) {
            destroyNativeAd()
        }

        this.nativeAd = nativeAd

        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon

        // Registering the asset views with the NativeAdView lets the SDK link clicks on them to
        // the ad once setNativeAd is called on it below.
        nativeAdView?.callToActionView = callToActionView
        nativeAdView?.headlineView = primaryView
        nativeAdView?.mediaView = mediaView

        loaderMediaView?.visibility = View.GONE
        // Runs after this.nativeAd is assigned, because the mute check reads that field.
        muteMediaViewIfNeeded()

        // The same secondaryView is registered as the store or advertiser view here and again as
        // the body view below; the text it shows is the body.
        if (adHasOnlyStore(nativeAd)) {
            nativeAdView?.storeView = secondaryView
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView?.advertiserView = secondaryView
        }

        primaryView?.text = headline
        primaryBannerView?.text = headline
        callToActionView?.text = cta
        callToActionBannerView?.text = cta

        // The banner copies follow the same visibility as the main views; with an empty body both
        // are hidden and keep their old text.
        if (body.isNullOrEmpty()) {
            secondaryView?.visibility = View.GONE
            secondaryBannerView?.visibility = View.GONE
        } else {
            secondaryView?.text = body
            secondaryBannerView?.text = body
            secondaryView?.visibility = View.VISIBLE
            secondaryBannerView?.visibility = View.VISIBLE
        }
        nativeAdView?.bodyView = secondaryView

        iconView?.visibility = if (icon != null) View.VISIBLE else View.GONE
        iconBanner?.visibility = if (icon != null) View.VISIBLE else View.GONE

        if (icon != null) {
            iconView?.setImageDrawable(icon.drawable)
            iconBanner?.setImageDrawable(icon.drawable)
        }

        // A null star rating leaves the rating bar at whatever value it already had.
        starRating?.let {
            val rating = it
            ratingBar?.rating = rating.toFloat()
        }

        txtAdvertizer?.text = nativeAd.advertiser

        // Called after all asset views are assigned so the SDK picks up the full set of registered
        // views.
        nativeAdView?.setNativeAd(nativeAd)

        if (isListenerCtaClick) {
            // The listener returns false so the touch is not consumed and the normal click
            // handling still runs; the callback fires on ACTION_DOWN, before the click completes.
            callToActionView?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onCtaClickListener?.onClick()
                }
                false
            }
        }
    }

    /**
     * Read only during setNativeAd, so it must be set before the ad is bound.
     */
    private  var muteVideoView: Boolean = false

    fun setMuteVideoView(mute: Boolean) {
        muteVideoView = mute
    }

    private fun muteMediaViewIfNeeded() {
        if (!muteVideoView) return

        // Mutes only when the ad's media content actually contains video; image-only media is left
        // alone.
        nativeAd?.mediaContent?.let { mediaContent ->
            val vc = mediaContent.videoController
            if (vc.hasVideoContent()) {
                vc.mute(true)
            }
        }
    }

    private fun destroyNativeAd() {
        nativeAd?.destroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Uses the flag from the last setNativeAd call; if that call passed false, the ad is left
        // for the caller to destroy.
        if (allowDestroyCurrentNative) {
            destroyNativeAd()
        }
    }

    /**
     * Applies the clickable state to the native ad's asset views.
     */
    override fun setClickable(clickable: Boolean) {
        // Views the NativeAdView has not been given are null and are skipped.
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


    private fun setColorFilter(drawable: Drawable, color: Int) {
        // On API 29 and above the BlendMode filter is used, and below that the PorterDuff
        // equivalent; SRC_IN keeps the drawable's shape and replaces its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Tints the current backgrounds of both the CTA and the ads label; a view with no background
     * is left unchanged.
     */
    fun setCallToActionViewBackground(color: Int) {
        callToActionView?.background?.let {
            setColorFilter(it, color)
        }
        txtAds?.background?.let {
            setColorFilter(it, color)
        }
    }

    fun setCallToActionBackground(res: Int) {
        callToActionView?.setBackgroundResource(res)
    }

    fun setTextAdsBackground(res: Int) {
        txtAds?.setBackgroundResource(res)
    }


    /**
     * The full template is coloured on llNative, and every other template on the NativeAdView
     * itself.
     */
    fun setNativeBackgroundColor(strokeColor: String, bgColor: String) {
        if (templateType == R.layout.gnt_full_template_view && llNative != null) {
            setBackgroundColorIfNotNull(llNative, strokeColor, bgColor)
        } else {
            setBackgroundColorIfNotNull(nativeAdView, strokeColor, bgColor)
        }
    }


    private fun setBackgroundColorIfNotNull(view: ViewGroup?, strokeColor: String, bgColor: String) {
        if (view == null) return
        val background = view.background
        // Only a GradientDrawable background can be recoloured
        if (background is GradientDrawable) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
            // both arguments must be valid colour strings.
            background.setColor(Color.parseColor(bgColor))
            background.setStroke(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt(),
                Color.parseColor(strokeColor)
            )
        }
    }


    /**
     * Returns an empty string for any layout other than the medium and small templates, including
     * the full template.
     */
    val templateTypeName: String
        get() = if (templateType == R.layout.gnt_medium_template_view) {
            MEDIUM_TEMPLATE
        } else if (templateType == R.layout.gnt_small_template_view) {
            SMALL_TEMPLATE
        } else ""


    fun setBlockView(blockedPosition : List<Block>) {
        customGridView?.setBlockedPositions(blockedPosition)
    }

    fun showLoadingAdsLayout() {
        // The whole TemplateView is made visible here because the close button may have set it to
        // GONE.
        this.visibility = View.VISIBLE
        layoutLoadingAds?.visibility = View.VISIBLE
    }

    fun showLayoutAds() {
        csMain?.visibility = View.VISIBLE
        layoutLoadingAds?.visibility = View.GONE
    }

    /**
     * Replaces all children and calls onFinishInflate by hand so the view fields point at the new
     * layout; the current ad is not rebound, so setNativeAd must be called again.
     */
    fun setTemplateType(layoutTemplateId: Int) {
        removeAllViews()
        templateType = layoutTemplateId
        inflater?.inflate(layoutTemplateId, this)
        onFinishInflate()
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // When the attribute is absent, the medium template is used; the typed array is recycled
        // even if reading it throws.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0)
        try {
            templateType = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view)
        } finally {
            attributes.recycle()
        }
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater?.inflate(templateType, this)
    }

    /**
     * Binds every field to the current layout; findViewById returns null for IDs the template does
     * not contain.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        nativeAdView = findViewById(R.id.native_ad_view)
        primaryView = findViewById(R.id.primary)
        secondaryView = findViewById(R.id.secondary)
        callToActionView = findViewById(R.id.cta)
        iconView = findViewById(R.id.icon)
        iconBanner= findViewById(R.id.iconBanner)
        mediaView = findViewById(R.id.media_view)
        backgroundLayout = findViewById(R.id.background)
        txtAds = findViewById(R.id.txtAds)
        ratingBar = findViewById(R.id.ad_stars)
        txtAdvertizer = findViewById(R.id.ad_advertiser)

        var btnCLoseAds = findViewById<ImageView>(R.id.btnCloseAds)

        customGridView = findViewById(R.id.customGridView)
        layoutLoadingAds = findViewById(R.id.layoutLoadingAds)
        csMain = findViewById(R.id.csMain)
        loaderMediaView = findViewById(R.id.loaderMediaView)

        llNative = findViewById(R.id.llNative)

        // Hides the whole TemplateView and then notifies the dismiss callback, if one was set.
        btnCLoseAds?.setOnClickListener {
            this.visibility = GONE
            mOnDismissFullNativeAd?.invoke()
        }
        primaryBannerView = findViewById(R.id.primaryBanner)
        secondaryBannerView = findViewById(R.id.secondaryBanner)
        callToActionBannerView = findViewById(R.id.ctaBanner)
        var btnCloseCollapsible = findViewById<ImageView>(R.id.btnCloseCollapsed)
        var csBanner = findViewById<ConstraintLayout>(R.id.csBanner)

        btnCloseCollapsible?.setOnClickListener {
            if (isHideMediaView){
                // Without a media view, a press does nothing while isHideMediaView is true.
                val media = mediaView ?: return@setOnClickListener
                if (media.visibility == View.VISIBLE){
                    media.visibility = View.GONE
                    return@setOnClickListener
                } else {
                    csBanner?.visibility = View.VISIBLE
                   backgroundLayout?.visibility = GONE
                    return@setOnClickListener
                }
            }
            // Default path: one press shows the collapsed banner and hides the main ad background.
            csBanner?.visibility = View.VISIBLE
            backgroundLayout?.visibility = GONE

        }


    }


    /**
     * Banner copies of the headline, body and CTA; setNativeAd fills them, but they are not
     * registered with the NativeAdView.
     */
    private var primaryBannerView: LoaderTextView? = null
    private var secondaryBannerView: LoaderTextView? = null
    private var callToActionBannerView: LoaderTextView? = null

    private var loaderMediaView: LoaderImageView? = null

    private var mOnDismissFullNativeAd: (() -> Unit)? = null
    fun setOnDismissFullNative(onDismiss: () -> Unit) {
        this.mOnDismissFullNativeAd = onDismiss
    }

    /**
     * Styles are applied at once to the views bound so far, so setting them before inflation
     * finishes has no effect on views bound later.
     */
    fun setStyles(styles: NativeTemplateStyle?) {
        this.styles = styles
        applyStyles()
    }

    fun getCallToActionView(): LoaderTextView? {
        return callToActionView
    }


}

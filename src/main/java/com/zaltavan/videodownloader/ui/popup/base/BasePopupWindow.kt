package com.zaltavan.videodownloader.ui.popup.base

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding

/**
 * BasePopupWindow: generic popup base with ViewBinding support.
 *
 * Usage:
 * 1. Subclass with your binding and pass inflater, e.g.:
 *    class MyPopup(context: Context) : BasePopupWindow<LayoutMyBinding>(LayoutMyBinding::inflate, context) { ... }
 * 2. Implement initViews(binding) and handleEvents(binding)
 * 3. Call show(anchor) to open
 */
open class BasePopupWindow<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> B,
    private val context: Context
) {

    // ----- public lifecycle callbacks -----
    var onShow: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    // subclasses can get binding after creation
    var popupWindowBinding: B? = null
        private set

    // binding, creating the popup first if needed
    val binding: B?
        get() {
            // Reading binding creates the popup, inflating the layout and running
            // initViews/handleEvents even if it is never shown.
            ensureCreated()
            return popupWindowBinding
        }

    // ----- private state -----
    private var popupWindow: PopupWindow? = null
    private var popupView: View? = null

    // anchor and positioning config
    private var anchorView: View? = null
    private var xOffset: Int = 0
    private var yOffset: Int = 0
    private var horizontalGravity: Int =
        Gravity.START

    // listeners for anchor/window layout/scroll changes
    private var anchorLayoutChangeListener: View.OnLayoutChangeListener? = null
    private var anchorGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var popupGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var anchorAttachStateListener: View.OnAttachStateChangeListener? = null

    /**
     * Read only while the popup is first created, so changing it afterwards has no effect.
     */
    var isFocusable: Boolean = true
    var isOutsideTouchable: Boolean = true

    // flag that controls whether popup may be clipped to visible screen area
    // when false, popup will remain at requested position even if partially offscreen
    var allowClipToScreen: Boolean = true

    // min margins (in px) from visible viewport edges used when clipping
    private var screenMarginPx: Int = 0

    private fun ensureCreated() {
        // Binding, view and PopupWindow are built once and reused across show/dismiss cycles, so
        // initViews and handleEvents never run twice.
        if (popupWindow != null) return

        // create binding and popup view
        val inflater = LayoutInflater.from(context)
        val binding = bindingFactory(inflater)
        popupWindowBinding = binding
        popupView = binding.root

        // create PopupWindow (width/height wrap_content)
        popupWindow = PopupWindow(
            /* contentView = */ popupView,
            /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT,
            /* focusable = */ isFocusable
        ).apply {
            isOutsideTouchable = this@BasePopupWindow.isOutsideTouchable

            isClippingEnabled = true

            // listeners for dismiss
            setOnDismissListener {
                // Listeners are removed and anchorView is cleared before callbacks run, so
                // updatePosition returns early once the popup is dismissed.
                cleanupListeners()
                onDismiss?.invoke()
                onDisplayChange(false)
                popupWindowBinding?.let { onDismiss(it) }
            }

            if (background == null) setBackgroundDrawable(null)
        }

        // allow subclass to initialize views and listeners
        popupWindowBinding?.let {
            initViews(it)
            handleEvents(it)
        }

        // screenMarginPx default margin for clipping (8dp)
        screenMarginPx = 8.dpToPx()
    }

    protected open fun initViews(binding: B) {}

    protected open fun handleEvents(binding: B) {}

    protected open fun onDisplayChange(onShow: Boolean) {}

    protected open fun onShow(binding: B) {}

    protected open fun onDismiss(binding: B) {}

    /**
     * Public show API.
     * - anchor: the view the popup should be positioned relative to
     * - preferAbove: if true, will try to show above anchor; false shows below; null uses default heuristic
     * - xOff/yOff: additional offsets (pixels)
     * - horizontalGravity: Gravity constant specifying horizontal alignment relative to anchor. default START (left)
     */
    fun show(
        anchor: View,
        preferAbove: Boolean? = null,
        xOff: Int = 0,
        yOff: Int = 10,
        horizontalGravity: Int = Gravity.START
    ) {
        ensureCreated()
        anchorView = anchor

        xOffset = xOff
        yOffset = yOff

        this.horizontalGravity = horizontalGravity

        // Deferred until the anchor is laid out, so its size and screen location are valid when
        // measuring.
        anchor.post {
            try {
                // Try full manual positioning (may compute measurement)
                val (x, y) = computePopupPosition(anchor, preferAbove)

                popupWindow?.let { pw ->
                    if (pw.isShowing) {
                        // update to new position and size
                        pw.update(x, y, pw.width, pw.height)
                    } else {
                        // showAtLocation for precise positioning
                        pw.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, x, y)
                        // Listeners are attached only on the first show; a repeat show while
                        // visible just moves the popup, so nothing is registered twice.
                        attachListenersToAnchorAndPopup()
                        onShow?.invoke()
                        popupWindowBinding?.let { onShow(it) }
                        onDisplayChange(true)
                    }
                }
            } catch (e: Throwable) {
                // Fallback to showAsDropDown if the popup could not be shown
                if (popupWindow?.isShowing == true) return@post
                popupWindow?.showAsDropDown(anchor, xOff, yOff)
                attachListenersToAnchorAndPopup()
                popupWindowBinding?.let { onShow(it) }
                onDisplayChange(true)
                onShow?.invoke()
            }
        }
    }

    /** Dismiss popup programmatically */
    fun dismissPopupWindow() {
        popupWindow?.dismiss()
    }

    /** Update position manually (e.g. after content change) */
    fun updatePosition(
        preferAbove: Boolean? = null
    ) {
        // No-op unless a show is visible; posting lets repeated layout or scroll events coalesce
        // into the next frame.
        val anchor = anchorView ?: return
        val pw = popupWindow ?: return
        if (!pw.isShowing) return
        anchor.post {
            try {
                val (x, y) = computePopupPosition(anchor, preferAbove)
                pw.update(x, y, pw.width, pw.height)
            } catch (_: Throwable) {
                // ignore
            }
        }
    }

    /**
     *  - clamps popup X to stay within visible display area
     *  - accounts for left/right margins (screenMarginPx) when clipping
     *  - respects horizontalGravity
     *  - computes measurement using the visible display frame
     */
    @Suppress("DEPRECATION")
    private fun computePopupPosition(anchor: View, preferAbove: Boolean?): Pair<Int, Int> {
        val popupView = this.popupView ?: throw IllegalStateException("Popup view not created")
        val rootView = anchor.rootView ?: anchor

        // window visible frame (excludes status bar, gesture areas)
        val windowFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(windowFrame)
        // Sizes follow the visible frame (shrunk by a keyboard); display metrics are used only
        // when the frame is empty.
        val screenW = windowFrame.width().takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        val screenH = windowFrame.height().takeIf { it > 0 } ?: context.resources.displayMetrics.heightPixels

        // measure popup conservative maximum width to avoid weird wrapping
        val maxAllowedWidth = (screenW - (screenMarginPx * 2)).coerceAtLeast(0)

        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(maxAllowedWidth, View.MeasureSpec.AT_MOST),
            // provide height AT_MOST to give popup a chance to wrap vertically if too tall
            View.MeasureSpec.makeMeasureSpec(screenH, View.MeasureSpec.AT_MOST)
        )
        val popupW = popupView.measuredWidth
        val popupH = popupView.measuredHeight

        // anchor position (onscreen coordinates)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorRect = Rect(
            location[0] - windowFrame.left,
            location[1] - windowFrame.top,
            location[0] - windowFrame.left + anchor.width,
            location[1] - windowFrame.top + anchor.height
        )

        // space below and above anchor within visible frame
        val spaceBelow = screenH - anchorRect.bottom
        val spaceAbove = anchorRect.top

        // choose above/below
        val showAbove = when (preferAbove) {
            true -> true
            false -> false
            else -> popupH > spaceBelow && (popupH <= spaceAbove || spaceAbove > spaceBelow)
        }

        // vertical y
        var popupY = if (showAbove) {
            // Above the anchor, a fixed 10px gap is added on top of yOffset, so the default yOff
            // of 10 gives 20px.
            anchorRect.top - popupH - yOffset - 10
        } else {
            anchorRect.bottom + yOffset
        }
        if (allowClipToScreen) {
            if (showAbove && popupY < screenMarginPx) popupY = screenMarginPx
            // Below the anchor the popup is shifted up to fit, but never above the top margin.
            if (!showAbove && popupY + popupH + screenMarginPx > screenH) {
                popupY = (screenH - popupH - screenMarginPx).coerceAtLeast(screenMarginPx)
            }
        }

        // horizontal align based on horizontalGravity
        var popupX = when (horizontalGravity) {
            Gravity.CENTER_HORIZONTAL -> anchorRect.centerX() - popupW / 2
            Gravity.END, Gravity.RIGHT -> anchorRect.right - popupW
            else -> anchorRect.left
        }
        popupX += xOffset

        // clamp horizontally taking margins into account (if allowed)
        if (allowClipToScreen) {
            val minX = screenMarginPx
            val maxX = (screenW - popupW - screenMarginPx)
            // Example: screenW 1080, popupW 500, margin 22, popupX 700 means 1222 > 1080, so x
            // becomes 558.
            if (popupX + popupW + screenMarginPx > screenW) {
                popupX = maxX
            } else if (popupX < screenMarginPx) {
                popupX = minX
            }
        }

        val absX = (popupX + windowFrame.left).coerceAtLeast(0)
        val absY = (popupY + windowFrame.top).coerceAtLeast(0)
        return absX to absY
    }


    private fun attachListenersToAnchorAndPopup() {
        val anchor = anchorView ?: return
        val popupView = this.popupView ?: return
        val pw = popupWindow ?: return

        // Each of these re-runs updatePosition with preferAbove null, so the heuristic may switch
        // sides even if show forced one.
        anchorLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (pw.isShowing) updatePosition()
        }
        anchorLayoutChangeListener?.let { anchor.addOnLayoutChangeListener(it) }

        anchorGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (pw.isShowing) updatePosition()
        }
        anchorGlobalLayoutListener?.let {
            anchor.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }

        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            if (pw.isShowing) updatePosition()
        }
        scrollChangedListener?.let {
            anchor.viewTreeObserver?.addOnScrollChangedListener(it)
        }

        popupGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (pw.isShowing) updatePosition()
        }
        popupGlobalLayoutListener?.let {
            popupView.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }

        anchorAttachStateListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }
            // The popup would otherwise stay on screen after its anchor is gone.
            override fun onViewDetachedFromWindow(v: View) {
                dismissPopupWindow()
            }
        }
        anchorAttachStateListener?.let { anchor.addOnAttachStateChangeListener(it) }
    }

    /** Remove all attached listeners */
    private fun cleanupListeners() {
        val anchor = anchorView
        val popupView = this.popupView
        // Removal uses the anchor's current ViewTreeObserver; finally clears the references even
        // if removal throws.
        try {
            anchorLayoutChangeListener?.let { anchor?.removeOnLayoutChangeListener(it) }
            anchorGlobalLayoutListener?.let { anchor?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
            scrollChangedListener?.let { anchor?.viewTreeObserver?.removeOnScrollChangedListener(it) }
            popupGlobalLayoutListener?.let { popupView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
            anchorAttachStateListener?.let { anchor?.removeOnAttachStateChangeListener(it) }
        } catch (_: Exception) {
            // ignore removal errors
        } finally {
            anchorLayoutChangeListener = null
            anchorGlobalLayoutListener = null
            scrollChangedListener = null
            popupGlobalLayoutListener = null
            anchorAttachStateListener = null
            anchorView = null
        }
    }

    // DPS -> PX Convert
    private fun Int.dpToPx(): Int = (this * context.resources.displayMetrics.density).toInt()

    /**
     * Sets the inner PopupWindow's window layout type to TYPE_APPLICATION_ATTACHED_DIALOG.
     */
    protected fun setAttachOnDialog() {
        // Has no effect until the popup exists, that is, after the first show or first access to
        // binding.
        try {
            popupWindow?.windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

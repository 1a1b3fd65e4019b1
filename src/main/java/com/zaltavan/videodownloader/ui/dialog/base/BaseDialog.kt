/*
 * Reusable holder that builds a view binding and a Dialog lazily on the first show call, then
 * reuses both on later calls, only rebinding and redisplaying. It observes the first lifecycle
 * owner it receives, and onDestroy removes listeners, dismisses, and drops the dialog, binding,
 * owner and activity reference, so a show after that rebuilds everything. Style selects which
 * activity extension builds the dialog, and the dropdown style places the window under an anchor
 * view.
 */
package com.zaltavan.videodownloader.ui.dialog.base

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.zaltavan.videodownloader.extension.isFinishingOrDestroyed
import com.zaltavan.videodownloader.extension.onCreateBottomDialog
import com.zaltavan.videodownloader.extension.onCreateDialog
import java.lang.ref.WeakReference

open class BaseDialog<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> B
) : DefaultLifecycleObserver {

    enum class Style { NORMAL, BOTTOM, DROPDOWN }

    /**
     * Null before the first show and again after clearInternal.
     */
    private var _dialog: Dialog? = null
    /**
     * Weak so this holder does not keep the activity alive; replaced on every show call.
     */
    private var activityRef: WeakReference<Activity>? = null

    private var _binding: B? = null
    private var owner: LifecycleOwner? = null

    val dialog: Dialog?
        get() = _dialog

    protected val binding: B?
        get() = _binding

    fun show(
        activity: Activity,
        owner: LifecycleOwner? = activity as? LifecycleOwner,
        style: Style = Style.NORMAL,
        canceledOnTouchOutside: Boolean = true,
        cancelable: Boolean = true,
        fullScreen: Boolean = false,
        setHorizontalMargin: Boolean = true,
        anchorView: View? = null,
        onBind: ((B) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null


    ) {
        // Only the first non-null owner is registered, and owners passed on later calls are
        // ignored.
        if (this.owner == null && owner != null) {
            this.owner = owner
            owner.lifecycle.addObserver(this)
        }
        activityRef = WeakReference(activity)
        // Create binding via lambda
        if (_binding == null) {
            // Inflated once from the first activity's inflater and reused even if a later call
            // passes another activity.
            _binding = bindingFactory(activity.layoutInflater)
        }
        val binding = _binding ?: return

        // Built once, so style, fullScreen, margins, cancel flags and the onDismiss and onShown
        // lambdas from later calls are ignored until clearInternal resets the dialog.
        if (_dialog == null) {
            val dialog = when (style) {
                Style.NORMAL -> {
                    activity.onCreateDialog(
                        binding.root,
                        canceledOnTouchOutside,
                        fullScreen,
                        setHorizontalMargin
                    )
                }

                Style.BOTTOM -> {
                    activity.onCreateBottomDialog(binding.root, canceledOnTouchOutside)
                }

                // Dropdown reuses the normal builder with fullScreen and horizontal margin forced
                // to false.
                Style.DROPDOWN -> {
                    activity.onCreateDialog(
                        binding.root,
                        canceledOnTouchOutside,
                        false,
                        false
                    )
                }
            }
            dialog.setCancelable(cancelable)
            // The caller's lambda runs before the subclass hook, and the hook reads _binding, so
            // it is skipped once the binding is cleared.
            dialog.setOnDismissListener {
                onDismiss?.invoke()
                _binding?.onDismissListener()
            }

            dialog.setOnShowListener {
                onShown?.invoke()
                _binding?.onShowListener()
            }
            _dialog = dialog

            // These setup hooks run once per dialog creation, not on every show.
            initData()
            binding.initViews()
            binding.handleEvents()
        }
        // Runs on every call, including when the dialog already exists, so per-show data belongs
        // here.
        onBind?.invoke(binding)
        // If the activity is gone, finishing or destroyed, the call ends after binding without
        // showing anything.
        activityRef?.get()?.takeIf { !it.isFinishingOrDestroyed() }?.let {
            if (style == Style.DROPDOWN && anchorView != null) {
                // Position is recomputed before each show, but only for the dropdown style with an
                // anchor.
                positionDropdown(anchorView)
            }
            runCatching {
                // Show is skipped when already visible, and any exception it throws is swallowed.
                if (_dialog?.isShowing != true) _dialog?.show()
            }.onFailure {}
        }
    }


    open fun initData() {}
    open fun B.initViews() {}
    open fun B.handleEvents() {}
    open fun B.onDismissListener() {}
    open fun B.onShowListener() {}

    fun dismiss() {
        activityRef?.get()?.let { act ->
            dialog?.takeIf { it.isShowing && !act.isFinishingOrDestroyed() }?.let {
                runCatching {
                    _dialog?.dismiss()
                }.onFailure {}
            }
        }
    }


    private fun positionDropdown(anchor: View) {
        val window: Window = _dialog?.window ?: return
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]

        window.setBackgroundDrawableResource(android.R.color.transparent)
        val attrs: WindowManager.LayoutParams = window.attributes ?: WindowManager.LayoutParams()
        // With start and top gravity, x and y are offsets from the top-left; an anchor at (40,
        // 300) that is 50 tall puts the window at x 40, y 350.
        attrs.gravity = Gravity.START or Gravity.TOP
        attrs.x = anchorX
        attrs.y = anchorY + anchor.height
        window.attributes = attrs
    }

    /**
     * Runs when the registered owner's lifecycle is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) = clearInternal()


    private fun clearInternal() {
        // Listeners are removed first, so the dismiss below triggers neither the caller's
        // onDismiss nor the onDismissListener hook.
        _dialog?.setOnDismissListener(null)
        _dialog?.setOnShowListener(null)
        _dialog?.dismiss()
        _dialog = null

        _binding = null
        owner?.lifecycle?.removeObserver(this)
        owner = null

        activityRef?.clear()
        activityRef = null
    }
}

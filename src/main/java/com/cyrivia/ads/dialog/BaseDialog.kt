/*
 * Base for view-binding dialogs: subclasses supply the binding, set up views and wire events, and
 * override the open properties to size and place the window. onCreate builds the content, while
 * onStart sets a transparent background, cancelability, width, height and gravity each time the
 * dialog starts. show and dismiss are ignored while the hosting activity is finishing or
 * destroyed.
 */
package com.cyrivia.ads.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB: ViewBinding> (private val context: Context, style: Int = 0): Dialog(context, style) {

    protected var binding: VB? = null

    open val marginHorizontal: Int
        get() = 0

    open val gravity: Int
        get() = Gravity.CENTER

    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val cancelable: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before initView and handleEvents run, so those hooks can read it; a
        // null from getViewBinding fails at the !! below.
        binding = getViewBinding()
        setContentView(binding!!.root)
        initView()
        handleEvents()
    }

    override fun onStart() {
        super.onStart()
        val widthScreen = context.resources.displayMetrics.widthPixels

        // The margin applies on both sides, so a 1080 px screen with marginHorizontal 20 gives a
        // window width of 1040.
        val marginHorizontal = marginHorizontal * 2
        val width = (widthScreen - (marginHorizontal))

        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)

            // Assigning the attributes back, rather than only changing them, makes the window
            // apply the new size and gravity.
            it.attributes = it.attributes.apply {
                this.width = width
                this.height = this@BaseDialog.height
                this.gravity = this@BaseDialog.gravity
            }
        }
    }

    override fun show() {
        // Skip showing when the hosting activity is finishing or destroyed.
        if (!this.isShowing
            && (context !is Activity || (!context.isFinishing && !context.isDestroyed))) {
            super.show()
        }
    }

    override fun dismiss() {
        // Mirrors show: dismiss only acts while the dialog is showing and the hosting activity is
        // still alive.
        if (this.isShowing
            && (context !is Activity || (!context.isFinishing && !context.isDestroyed))) {
            super.dismiss()
        }
    }

    protected abstract fun getViewBinding(): VB?

    abstract fun initView()
    abstract fun handleEvents()

}

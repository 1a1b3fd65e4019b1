/*
 * Base bottom sheet fragment that builds its view binding through the constructor factory in
 * onCreateView, then hands that binding to the initViews and handleEvents hooks once the view
 * exists. The sheet is forced into the expanded state with collapsing skipped, both when the
 * dialog is created and again on every onStart. A screen event is logged on each resume.
 */
package com.zaltavan.videodownloader.ui.dialog.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.zaltavan.videodownloader.util.Utils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment<VB : ViewBinding>(val bindingFactory: (LayoutInflater) -> VB) :
    BottomSheetDialogFragment() {
    private var _binding: VB? = null
    /**
     * Non-null accessor that throws a NullPointerException if read before onCreateView has set the
     * binding.
     */
    val dialogBinding: VB
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingFactory(inflater)
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hooks run in this order with the binding as receiver, so subclasses override these
        // instead of onViewCreated.
        dialogBinding.initViews()
        dialogBinding.handleEvents()
    }

    open fun VB.initViews() {}
    open fun VB.handleEvents() {}
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val dialogBehavior: BottomSheetBehavior<FrameLayout> = mDialog.behavior
        // Opening fully and skipping the collapsed state means hiding goes straight down from
        // expanded, without stopping at peek height.
        dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogBehavior.skipCollapsed = true
        return mDialog
    }

    fun dismissDialog() {
        // Calls dismiss only while the fragment is added, so calling this on a detached fragment
        // does nothing.
        if (isAdded) {
            dismiss()
        }
    }

    /**
     * Reapplies expanded state on the sheet found by Material's design_bottom_sheet id, and does
     * nothing when the dialog or that view is absent.
     */
    private fun makeDialogShowFullContainer() {
        // full screen dialog
        dialog?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED // always expand
                behavior.skipCollapsed = true // skip the collapsed state when hiding
                behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            }
    }

    override fun onStart() {
        super.onStart()
        makeDialogShowFullContainer()
    }

    override fun onResume() {
        super.onResume()
        // The screen name is the runtime subclass's simple name, not this base class.
        Utils.trackFragmentScreen(requireContext(), javaClass.simpleName)
    }
}

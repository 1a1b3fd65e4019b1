/*
 * Gives fragments a shared setup. onCreateView inflates the binding from the supplied inflate
 * function and returns its root, and onViewCreated then runs the subclass hooks in order. onResume
 * reports the screen by class name when isTrackScreen returns true.
 */
package com.zaltavan.videodownloader.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zaltavan.videodownloader.util.Utils

abstract class BaseFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : Fragment() {

    private var _binding: VB? = null

    /**
     * Reads whatever onCreateView stored; before that, _binding is null.
     */
    val binding: VB
        get() = _binding as VB

    var mContext: Context? = null

    open fun isTrackScreen(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContext = requireContext()
        _binding = bindingInflater(inflater)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Here initData runs before initView, the reverse of the order in BaseActivity.
        observeViewModels()
        initData()
        initView()
        handleEvent()
    }


    override fun onResume() {
        super.onResume()
        if (isTrackScreen())
            // Uses the runtime class's simple name, so each subclass is reported under its own
            // name.
            Utils.trackFragmentScreen(requireContext(), javaClass.simpleName)
    }

    open fun observeViewModels() {}

    abstract fun initView()

    open fun initData() {}

    abstract fun handleEvent()
}

package com.zaltavan.videodownloader.ui.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Base of the fragments that Hilt injects; the subclass carries @AndroidEntryPoint.
 */
abstract class BaseHiltFragment<VB : ViewBinding>(bindingInflater: (LayoutInflater) -> VB) :
    BaseFragment<VB>(bindingInflater)

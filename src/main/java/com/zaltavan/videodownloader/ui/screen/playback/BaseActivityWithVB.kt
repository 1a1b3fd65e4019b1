package com.zaltavan.videodownloader.ui.screen.playback

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zaltavan.videodownloader.ui.base.BaseActivity

/**
 * The screen base the playback activity names; it is the app's BaseActivity.
 */
abstract class BaseActivityWithVB<VB : ViewBinding>(bindingInflater: (LayoutInflater) -> VB) :
    BaseActivity<VB>(bindingInflater)

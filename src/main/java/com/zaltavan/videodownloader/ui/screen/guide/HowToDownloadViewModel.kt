/*
 * Keeps the guide's current page as a counter and exposes it both as a raw index and mapped to an
 * entry of a fixed four-item list.
 */
package com.zaltavan.videodownloader.ui.screen.guide

import androidx.lifecycle.viewModelScope
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.Guide
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class HowToDownloadViewModel @Inject constructor(myApplication: MyApplication) : BaseViewModel(myApplication) {

    /**
     * Three pages built with an image, then a disclaimer page built without one.
     */
    private val guides by lazy {
        listOf(
            Guide(R.string.txt_how_to_download_1, R.drawable.img_how_to_download_1),
            Guide(R.string.txt_how_to_download_2, R.drawable.img_how_to_download_2),
            Guide(R.string.txt_how_to_download_3, R.drawable.img_how_to_download_3),
            Guide(R.string.txt_disclaimer),
        )
    }

    private val _guideIndex = MutableStateFlow(0)
    val guideIndex: StateFlow<Int> = _guideIndex.asStateFlow()
    /**
     * Started eagerly with guides[0], so the first page is there before any collector. Once the
     * index passes 3, getOrNull yields null; for example, index 4 gives null, which the activity
     * treats as the end of the guide.
     */
    val guide: StateFlow<Guide?> = _guideIndex.map { guides.getOrNull(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, guides[0])

    fun nextPage() {
        _guideIndex.update { it + 1 }
    }
}

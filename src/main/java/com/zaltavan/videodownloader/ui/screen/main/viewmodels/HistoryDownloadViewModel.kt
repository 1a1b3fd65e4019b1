/*
 * Gives screens a Hilt-built view model holding the application and a HistoryDownloadRepository,
 * exposed as repoHistory for callers to use directly.
 */
package com.zaltavan.videodownloader.ui.screen.main.viewmodels

import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.repository.HistoryDownloadRepository
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryDownloadViewModel @Inject constructor(
    myApplication: MyApplication,
    val repoHistory: HistoryDownloadRepository
) : BaseViewModel(myApplication)

/*
 * Lists the view model's web tabs in a two-column grid and returns the user's choice to the
 * calling screen as an activity result. The `state` stream sets the toolbar count and the grid's
 * list. The one-off `uiState` event decides whether to hand back a tab or perform a normal back
 * press. Taps on tabs and on the back and new-tab buttons go through `handleEvent`. Each result
 * carries either a `"BACK_TO_HOME"` flag or the chosen tab under `"EXTRAS_WEB"`, and the activity
 * then finishes.
 */
package com.zaltavan.videodownloader.ui.screen.alltabs

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.nativeads.CollapseNativeHelper
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.web.WebTab
import com.zaltavan.videodownloader.databinding.ActivityAllTabsBinding
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.adapter.web.WebTabGridAdapter
import com.zaltavan.videodownloader.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllTabsActivity : Hilt_AllTabsActivity<ActivityAllTabsBinding>(
    ActivityAllTabsBinding::inflate
) {
    private val viewModel: AllTabsViewModel by viewModels()
    private val collapseNativeHelper by lazy { CollapseNativeHelper(this) }

    private val webTabAdapter by lazy {
        // The lambda forwards a tab the adapter wants removed to the view model, and the grid only
        // changes when `state` later emits a new list.
        WebTabGridAdapter {
            viewModel.deleteWebTabHistory(it)
        }
    }

    override fun observeViewModels() {
        observeWithLifeCycle(viewModel.state) {
            // The title text is rebuilt on every state emission, so it stays in step with the
            // submitted list.
            binding.iToolbar.tvTitle.text = getString(R.string.txt_all_tab_count, it.tabCount)
            webTabAdapter.submitList(it.webTabs)
        }
        observeWithLifeCycle(viewModel.uiState) {
            when (it) {
                is AllTabsViewModel.UiState.GoToBackWebTabScreen -> {
                    val webTab = it.webTab
                    // A null tab means there is nothing to return, so the screen falls back to the
                    // system back dispatch.
                    if (webTab != null) {
                        gotoWebTabScreen(webTab)
                    } else {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    override fun initView() {
        initWebTabRecyclerView()
        loadAds()
    }

    private fun loadAds() {
        val config = NativeAdsManager.allTabsNativeCollapseConfig
        val collapseNative = binding.collapseNativeView
        val smallNative = binding.smallNativeView
        collapseNativeHelper.init(config, collapseNative, smallNative)
    }

    private fun initWebTabRecyclerView() {
        binding.rvWebTab.run {
            adapter = webTabAdapter
            // Two spans, vertical scrolling, not reversed.
            layoutManager = GridLayoutManager(this@AllTabsActivity, 2, RecyclerView.VERTICAL, false)
        }
    }

    override fun handleEvent() {
        binding.iToolbar.run {
            btnBack.setOnClickListener {
                viewModel.gotoBackWebTabScreen()
            }
            btnNewTab.setOnSingleClickListener {
                viewModel.onNewWebTab()
            }
        }
        webTabAdapter.setOnItemClickListener { webTab, _ ->
            if (webTab == WebTab.TAB_HOME) {
                gotoMainScreen()
            } else {
                gotoWebTabScreen(webTab)
            }
        }
    }

    private fun gotoMainScreen() {
        // The result is set and the activity finished only inside the callback given to
        // `showInterAds`, so nothing is returned until that callback runs.
        showInterAds {
            val intent = Intent()
            intent.putExtra("BACK_TO_HOME", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun gotoWebTabScreen(webTab: WebTab) {
        val intent = Intent()
        intent.putExtra("EXTRAS_WEB", webTab)
        setResult(RESULT_OK, intent)
        finish()
    }
}

/*
 * Drives the home screen, where the user can browse recommended media, search with a history of
 * past queries, preview a result in a bottom-sheet player and open the download screen. Typed
 * queries go through searchAction and queryResult into MediaResultViewmodel, and the fragment
 * observes that view model's result state, history list, query echo and media events to update the
 * views. Search mode lives in the activity-scoped MainViewModel and is driven by the search
 * field's focus. Its observer switches between the history suggestions and the result list with
 * animated transitions. A download screen that finishes with RESULT_OK makes the activity navigate
 * to its download section.
 */
package com.zaltavan.videodownloader.ui.screen.main.fragments

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.databinding.FragmentHomeBinding
import com.zaltavan.videodownloader.databinding.LayoutRemoveAllAdsBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.clearText
import com.zaltavan.videodownloader.extension.hasText
import com.zaltavan.videodownloader.extension.hideKeyboard
import com.zaltavan.videodownloader.extension.isUpgraded
import com.zaltavan.videodownloader.extension.logD
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.showMessage
import com.zaltavan.videodownloader.extension.startLoadingBlink
import com.zaltavan.videodownloader.ui.adapter.mediaresult.MediaResultAdapter
import com.zaltavan.videodownloader.ui.adapter.mediaresult.SearchHistoryAdapter
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.dialog.confirm.DialogConfirm
import com.zaltavan.videodownloader.ui.dialog.playvideo.DialogPlayMediaResult
import com.zaltavan.videodownloader.ui.screen.download.activities.DownloadActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.MainViewModel
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.MediaResultViewmodel
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.zaltavan.videodownloader.util.AppTracking
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.Utils
import com.zaltavan.videodownloader.util.premium.SubscriptionUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    /**
     * Scoped to the hosting activity, so search-mode state and navigation are shared with
     * MainActivity rather than owned by this fragment.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Fragment-scoped; holds results, query, histories and the play-dialog events for this screen
     * only.
     */
    private val mediaResultViewmodel by viewModels<MediaResultViewmodel>()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; results other than RESULT_OK are ignored.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                mainViewModel.navToDownloadScreen()
            }
        }
    /**
     * Lazy so requireActivity is only called once the fragment is attached; gotoDownload is handed
     * to the dialog so it can start a download from the preview.
     */
    private val dialogPlayMediaResult by lazy {
        DialogPlayMediaResult(requireActivity(), ::gotoDownload)
    }
    private val dialogConfirm by lazy {
        DialogConfirm()
    }
    /**
     * The adapter receives gotoDownload for its download actions, while a row tap only asks the
     * view model to open the player, so the dialog opens through the mediaResultUiEvent observer.
     */
    private val mediaResultAdapter by lazy {
        MediaResultAdapter(::gotoDownload).apply {
            setOnItemClickListener { item, _ ->
                val mediaResult =
                    (item as MediaResultViewmodel.SearchResult.SearchItem).mediaResult
                mediaResultViewmodel.showDialogPlayVideo(mediaResult)
            }
        }
    }
    private val searchHistoryAdapter by lazy {
        SearchHistoryAdapter().apply {
            setOnItemClickListener { item, _ ->
                binding.edSearchVideo.setText(item.query)
                // Fills the field and reuses searchAction so a history tap behaves exactly like
                // pressing Go, including the optional ad and leaving search mode.
                searchAction()
            }
            // A long press asks for confirmation through the single shared dialogConfirm; OK
            // deletes that one entry, Cancel only closes the dialog.
            setOnItemLongClickListener { searchHistory, _ ->
                dialogConfirm.show(requireActivity(),
                    onBind = {
                        it.tvTitle.text =
                            getString(R.string.txt_delete_history, searchHistory.query)
                        it.btnCancel.setOnClickListener {
                            dialogConfirm.dismiss()
                        }
                        it.btnOk.setOnClickListener {
                            mediaResultViewmodel.deleteHistory(searchHistory)
                            dialogConfirm.dismiss()
                        }
                    })
            }
        }
    }

    override fun initData() {
        super.initData()
        // Recommendations are requested once here, so the result list has content before any query
        // is typed.
        getRecommendationItems()
    }

    override fun initView() {
        initRecommendItemsLayout()
        initHistoryItemsLayout()
        // The remove-ads banner is built only for config option 3; observeSearchMode uses the same
        // check to show or hide its container.
        if (Constants.appConfigOption == 3) {
            initBannerView()
        }
    }

    private fun initRecommendItemsLayout() = with(binding) {
        // The callback given to initAdapter reruns the current query when the field has text and
        // otherwise reloads the recommendations.
        srvSearchResult.initAdapter(mediaResultAdapter) {
            if (edSearchVideo.hasText) {
                queryResult()
                srvSearchResult.clearFocus()
            } else {
                getRecommendationItems()
            }
        }
        srvSearchResult.recyclerView.setHasFixedSize(true)
    }

    private fun initHistoryItemsLayout() = with(binding) {
        rvSearchSuggestion.setAdapter(searchHistoryAdapter)
        rvSearchSuggestion.setHasFixedSize(true)
    }

    /**
     * Observers are attached before the click and text listeners, so the first emissions are
     * handled even if a listener fires straight away.
     */
    override fun handleEvent() {
        observeRecommendItems()
        observeSearch()
        observeSearchMode()
        observeMediaEvent()
        handleSearchEvent()
        binding.run {
            btnGoSearch.setOnClickListener {
                edSearchVideo.requestFocus()
            }
            btnClose.setOnClickListener {
                edSearchVideo.clearText()
            }
            btnClearHistory.setOnClickListener {
                // The suggestion panel is hidden at once instead of waiting for the history list
                // to emit an empty result.
                layoutSearchSuggestion.beGone()
                mediaResultViewmodel.deleteAllHistory()
            }
            btnClearResult.setOnClickListener {
                // The clear button hides itself, then results are cleared and focus dropped so the
                // screen stays out of search mode.
                it.beGone()
                mediaResultViewmodel.clearResult()
                edSearchVideo.clearFocus()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Histories are refreshed on every resume, and resumeMedia pairs with pauseMedia in
        // onPause; this first access also creates the lazy dialog.
        mediaResultViewmodel.updateSearchHistories()
        dialogPlayMediaResult.resumeMedia()
    }

    private fun observeSearch() = with(mediaResultViewmodel) {
        observeWithLifeCycle(searchHistories) {
            searchHistoryAdapter.submitList(it)
            // The "recent searches" section is only visible while at least one history entry
            // exists.
            binding.layoutRecentSearches.isVisible = it.isNotEmpty()
        }
        observeWithLifeCycle(query) { query: String ->
            binding.edSearchVideo.setText(query)
            // Puts the cursor after the echoed text; for the query "cats" the selection index is
            // 4. setText also fires onTextChanged, which recomputes the close button.
            binding.edSearchVideo.setSelection(query.length)
            this@HomeFragment.logD { "set query: $query" }
            hideKeyboard()
        }
    }

    private fun observeRecommendItems() {
        observeWithLifeCycle(mediaResultViewmodel.resultUiState) {
            when (it) {
                is BaseViewModel.UiState.Loading -> {
                    // Old items are cleared before the loading view shows, and the blink animation
                    // is cleared first so it restarts instead of stacking.
                    mediaResultAdapter.clearItems()
                    binding.srvSearchResult.showLoading(true)
                    binding.srvSearchResult.findViewById<View>(R.id.loadingContainer)
                        ?.run {
                            clearAnimation()
                            startLoadingBlink()
                        }
                }

                is BaseViewModel.UiState.Success -> {
                    binding.srvSearchResult.updateItems(it.data)
                    // The clear-result button shows only when the field has text and is not
                    // focused, i.e. when a finished query is on screen outside search mode.
                    binding.btnClearResult.isVisible =
                        binding.edSearchVideo.hasText && binding.edSearchVideo.hasFocus()
                            .not()
                    binding.srvSearchResult.findViewById<View>(R.id.loadingContainer)
                        ?.clearAnimation()
                }

                is BaseViewModel.UiState.Error -> {
                    // An error shows the empty state rather than keeping stale items, with the
                    // same button rule as Success.
                    binding.srvSearchResult.showEmpty(true)
                    binding.btnClearResult.isVisible =
                        binding.edSearchVideo.hasText && binding.edSearchVideo.hasFocus()
                            .not()
                    binding.srvSearchResult.findViewById<View>(R.id.loadingContainer)
                        ?.clearAnimation()
                }

                else -> {

                }
            }
        }
    }

    private fun observeMediaEvent() {
        observeWithLifeCycle(mediaResultViewmodel.mediaResultUiEvent) {
            when (it) {
                is MediaResultViewmodel.MediaResultUIEvent.ShowDialogPlayVideo -> {
                    // The dialog is shown and given its data before loading starts, and dismissing
                    // it cancels the load; the player object arrives later through SetMediaPlay.
                    dialogPlayMediaResult.show(
                        requireActivity(),
                        style = BaseDialog.Style.BOTTOM,
                        onDismiss = {
                            mediaResultViewmodel.cancelLoadMedia()
                        }
                    )
                    dialogPlayMediaResult.setData(it.mediaResult)
                    mediaResultViewmodel.loadMedia(it.mediaResult)
                }

                is MediaResultViewmodel.MediaResultUIEvent.SetMediaPlay -> {
                    dialogPlayMediaResult.setMediaPlay(it.mediaPlay)
                }
            }
        }
    }


    private fun handleSearchEvent() = with(binding) {
        // Only the IME Go action is consumed; returning false for other actions leaves them to the
        // default editor handling.
        edSearchVideo.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                searchAction()
                return@setOnEditorActionListener true
            }
            false
        }
        edSearchVideo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The close button appears only while there is text and the result list is gone,
                // which observeSearchMode does in search mode.
                btnClose.isVisible =
                    edSearchVideo.hasText && srvSearchResult.isGone
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Focus is the switch for search mode: gaining it enters search mode, tracks the screen
        // and refreshes histories; losing it leaves search mode and hides the close button.
        edSearchVideo.setOnFocusChangeListener { _, b ->
            mainViewModel.onSearchFocusChanged(b)
            binding.btnClose.isVisible = b && edSearchVideo.hasText
            binding.btnGoSearch.isVisible = b.not()
            if (b) {
                Utils.trackFragmentScreen(requireContext(), "SearchVideoFragment")
                mediaResultViewmodel.updateSearchHistories()
            }
        }
    }

    private fun showAds() {
        (requireActivity() as MainActivity).showInterAds(true) { }
    }

    /**
     * An empty field only shows a message; no query runs and focus stays in the field.
     */
    private fun searchAction() {
        if (binding.edSearchVideo.hasText) {
            if (Constants.isShowInterAdsWhenClickSearch) {
                showAds()
            }
            queryResult()
            // Dropping focus fires the focus listener, which reports false to MainViewModel and so
            // leaves search mode to reveal the results.
            binding.edSearchVideo.clearFocus()
        } else {
            requireActivity().showMessage(R.string.txt_please_enter_search_query)
        }
    }

    private fun observeSearchMode() {
        observeWithLifeCycle(mainViewModel.onSearchMode) {
            val onSearchMode = it.onSearchMode
            // fromBack marks a search-mode exit caused by back navigation and is only used below
            // to clear focus and reset the search.
            val fromBack = it.fromBack
            binding.layoutRemoveAllAds.isVisible =
                Constants.appConfigOption == 3 && onSearchMode.not()
            // The selected state on the input container follows search mode, so a state-based
            // background on that layout can style it.
            binding.layoutSearchInput.isSelected = onSearchMode

            val layoutSearchSuggestion = binding.layoutSearchSuggestion
            // A fresh set is built on each emission; slide, fade and bounds change run together
            // for 500 ms.
            val suggestionTransition = TransitionSet()
                .addTransition(Slide(Gravity.BOTTOM))
                .addTransition(Fade())
                .addTransition(ChangeBounds())
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .setDuration(500)
                .setInterpolator(FastOutSlowInInterpolator())
            val showSuggestion = {
                TransitionManager.beginDelayedTransition(layoutSearchSuggestion, suggestionTransition)
                binding.layoutSearchSuggestion.isVisible = onSearchMode
            }
            // Run the transition right away once laid out, otherwise wait for the next draw
            if (layoutSearchSuggestion.isLaidOut && layoutSearchSuggestion.width != 0 && layoutSearchSuggestion.height != 0) {
                showSuggestion()
            } else {
                // doOnPreDraw fires once before the next draw, so a view not yet measured still
                // gets its transition.
                layoutSearchSuggestion.doOnPreDraw { showSuggestion() }
            }

            val srvSearchResult = binding.srvSearchResult
            val resultTransition = TransitionSet()
                .addTransition(Slide(Gravity.BOTTOM))
                .addTransition(Fade())
                .addTransition(ChangeBounds())
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .setDuration(500)
                .setInterpolator(FastOutSlowInInterpolator())
            // The result list takes the opposite visibility of the suggestions, so only one of the
            // two panels shows at a time.
            val showResult = {
                TransitionManager.beginDelayedTransition(srvSearchResult, resultTransition)
                binding.srvSearchResult.isVisible = onSearchMode.not()
                logD { "onSearchMode $onSearchMode" }
            }
            if (srvSearchResult.isLaidOut && srvSearchResult.width != 0 && srvSearchResult.height != 0) {
                showResult()
            } else {
                srvSearchResult.doOnPreDraw { showResult() }
            }
            // Only a back-driven exit clears focus and calls exitSearch; leaving search mode by
            // submitting a query keeps the results.
            if (onSearchMode.not() && fromBack) {
                binding.edSearchVideo.clearFocus()
                mediaResultViewmodel.exitSearch()
            }
            // Both buttons are recomputed last, after any focus change above, from the text and
            // the new mode.
            binding.btnClearResult.isVisible =
                binding.edSearchVideo.hasText && onSearchMode.not()
            binding.btnClose.isVisible =
                binding.edSearchVideo.hasText && onSearchMode
        }
    }

    private fun getRecommendationItems() {
        mediaResultViewmodel.getRecommendationItems()
    }

    private fun queryResult() {
        val query = binding.edSearchVideo.text.toString()
        // The query is stored before the search runs; the query observer writes it back into the
        // field and hides the keyboard.
        mediaResultViewmodel.setQuery(query)
        mediaResultViewmodel.queryResult(query)
    }

    /**
     * Both extras are read by DownloadActivity; the type travels as its enum ordinal, so
     * reordering MediaDownloadType changes what the receiver decodes. bundleOf accepts mediaResult
     * only if it is a type a Bundle can hold.
     */
    private fun gotoDownload(
        downloadType: MediaDownloadType, mediaResult: MediaResult
    ) {
        val intent = Intent(requireActivity(), DownloadActivity::class.java)
        intent.putExtras(
            bundleOf(
                "MEDIA_RESULT" to mediaResult,
                "DOWNLOAD_TYPE" to downloadType.ordinal
            )
        )
        // Launched through the registered launcher so a RESULT_OK on return reaches the callback
        // above.
        launcher.launch(intent)
    }

    override fun onPause() {
        super.onPause()
        // Stops preview playback while the fragment is paused; onResume resumes it.
        dialogPlayMediaResult.pauseMedia()
    }

    private fun initBannerView() {
        if (isUpgraded().not()) {
            // This local binding is the banner's and shadows the fragment's, which is why the
            // container is reached through this.binding.
            val binding = LayoutRemoveAllAdsBinding.inflate(layoutInflater)
            this.binding.layoutRemoveAllAds.beVisible()
            this.binding.layoutRemoveAllAds.addView(binding.root)
            // The click and billing setup are skipped if the fragment is no longer attached to an
            // activity.
            activity?.also {
                binding.root.setOnClickListener { _ ->
                    SubscriptionUtils.launchBillingSub(it, "video_downloader_sub_week")
                }
                // After a purchase update the app is tracked and restarted from SplashActivity in
                // a new task, with the old task cleared.
                SubscriptionUtils.setupBillingClient(it,
                    onPurchasesUpdated = {
                        AppTracking.trackPurchased(it, "banner_home")
                        val intent = Intent(it, SplashActivity::class.java).apply {
                            this.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                        it.finish()
                    },
                    onClientAllReadyConnected = { premiumProduct ->
                        premiumProduct["video_downloader_sub_week"]?.let {
                            // The weekly product's pair supplies its first element as the price
                            // text; a missing product leaves the label unchanged.
                            binding.tvPriceWeek.text =
                                getString(R.string.txt_per_week, it.first)
                        }
                    })
            }
        }
    }

    companion object {
        /**
         * Creates an instance with no arguments; all state comes from the view models.
         */
        fun newInstance() = HomeFragment()
    }
}

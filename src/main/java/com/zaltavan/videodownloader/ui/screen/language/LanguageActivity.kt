/*
 * Runs the language picker screen: LanguageViewModel supplies a list of Country items, a native ad
 * slot sits below it, and a button saves the choice and leaves the screen. Constants flags pick
 * one of two UI styles through shouldShowNewUI, which sets the adapter, ad templates, colours and
 * which button appears. initData may start a splash interstitial load, initView loads the first
 * native ad and styles the screen, and handleEvent connects clicks and scrolling to the view
 * model. The view model's uiState fills the list, and its uiEvent triggers ad reloads or
 * navigation.
 */
package com.zaltavan.videodownloader.ui.screen.language

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.loadNativeView
import com.zaltavan.videodownloader.ads.nativeads.NativeAdConfig
import com.zaltavan.videodownloader.ads.nativeads.NativeAdsManager
import com.zaltavan.videodownloader.data.model.Country
import com.zaltavan.videodownloader.databinding.ActivityLanguageBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.beVisible
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.ui.adapter.BaseAdapter
import com.zaltavan.videodownloader.ui.adapter.language.LanguageAdapter
import com.zaltavan.videodownloader.ui.adapter.language.LanguageAdapter2
import com.zaltavan.videodownloader.ui.base.BaseActivity
import com.zaltavan.videodownloader.ui.base.BaseViewModel
import com.zaltavan.videodownloader.ui.screen.intro.IntroActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.ui.screen.premium.PremiumActivity
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.FirstOpenSharePre
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.cyrivia.ads.interstitial.InterstitialAdsManager
import com.tntech.smartrecycleview.onScrollStateChange
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity<ActivityLanguageBinding>(ActivityLanguageBinding::inflate) {

    private val languageViewmodel: LanguageViewModel by viewModels()
    /**
     * New UI when appConfigOption is 2, or when it is 3 and isShowNewLanguageUI is set; option 3
     * with the flag off gives the old UI. This getter is read again on each access, while the
     * adapter below is chosen only once.
     */
    private val shouldShowNewUI: Boolean
        get() = Constants.appConfigOption == 2 || (Constants.isShowNewLanguageUI && Constants.appConfigOption == 3)

    /**
     * Created lazily on first access, which comes from initView or loadNative, and then kept for
     * the activity's life.
     */
    private val mItemLanguageAdapter: BaseAdapter<Country, out ViewBinding> by lazy {
        if (shouldShowNewUI) LanguageAdapter2() else LanguageAdapter()
    }

    /**
     * Only loadNative clears this, and only in the new UI once an item is selected. In the old UI
     * it stays true, so every selection reloads the ad.
     */
    private var shouldReloadNativeWhenClickItem = true
    /**
     * Set only if the splash interstitial finishes loading; gotoNextScreen shows it before leaving
     * when it is non-null.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun isLightSystemBar(): Boolean {
        return shouldShowNewUI
    }

    override fun initData() {
        if (SplashActivity.shouldLoadMoreInterSplashAds) {
            // The shared flag is cleared before the request, so later runs of initData skip this
            // load.
            SplashActivity.shouldLoadMoreInterSplashAds = false
            InterstitialAdsManager.loadCustomAds(this, "video_downloader_splash_inters", object : InterstitialAdsManager.OnIntersLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }

                // A failed load leaves mInterstitialAd null, so navigation starts the next screen
                // directly.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            })
        }
    }

    override fun initView() {
        // Uses the default languageNativeConfig; nothing is selected yet, so the new UI gets the
        // short template here.
        loadNative(
        )
        binding.srvLanguage.apply {
            initAdapter(mItemLanguageAdapter)
            // With no item animator, list changes from updateItems apply without change
            // animations.
            recyclerView.itemAnimator = null
        }
        if (shouldShowNewUI) {
            binding.main.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            // Recentres the title by dropping start alignment, adding CENTER_IN_PARENT and
            // applying the changed params through the toolbar's updateViewLayout.
            val rule = binding.tvTitle.layoutParams as RelativeLayout.LayoutParams
            rule.apply {
                removeRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
            binding.layoutToolbar.updateViewLayout(binding.tvTitle, rule)
            binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black_141414))

            // The guide overlay appears only in the new UI; removeGuide hides it on the first
            // selection or scroll.
            binding.layoutGuide.beVisible()
            binding.ltGuide.playAnimation()
        }
    }

    override fun handleEvent() {
        observeUIState()
        observeUIEvent()

        mItemLanguageAdapter.setOnItemClickListener { country, _ ->
            languageViewmodel.selectLanguage(country)
            removeGuide()
        }
        binding.srvLanguage.onScrollStateChange {
            // The callback's boolean decides; only true removes the guide.
            if (it) removeGuide()
        }
        // Both buttons call saveLanguage; only one is made visible, depending on the UI style.
        binding.btnTickLanguage.setOnClickListener {
            languageViewmodel.saveLanguage()
        }
        binding.btnNext.setOnClickListener {
            languageViewmodel.saveLanguage()
        }
    }

    private fun removeGuide() {
        // Returns early once hidden, so repeated clicks and scrolls do nothing more;
        // removeAllViews also drops the guide's children, including the animation.
        if (binding.layoutGuide.visibility == View.GONE) return
        binding.layoutGuide.beGone()
        binding.layoutGuide.removeAllViews()
    }

    private fun observeUIState() {
        observeWithLifeCycle(this, languageViewmodel.uiState) { state ->
            when (state) {
                is BaseViewModel.UiState.Loading -> {
                    // Loading shows the list's loading state, Success replaces the items, and any
                    // other state is ignored.
                    binding.srvLanguage.showLoading(true)
                }

                is BaseViewModel.UiState.Success -> {
                    binding.srvLanguage.updateItems(state.data)
                }

                else -> Unit
            }
        }
    }

    private fun observeUIEvent() {
        observeWithLifeCycle(this, languageViewmodel.uiEvent) { event ->
            when (event) {
                is LanguageViewModel.LanguageUIEvent.SaveLanguage -> {
                    // Navigation waits for the view model's SaveLanguage event rather than
                    // happening directly on the button click.
                    gotoNextScreen()
                }

                is LanguageViewModel.LanguageUIEvent.SelectLanguage -> {
                    if (shouldReloadNativeWhenClickItem) {
                        // isShowLanguageNative2id selects the second language config instead of
                        // the default one.
                        loadNative(
                            if (Constants.isShowLanguageNative2id) NativeAdsManager.language2NativeConfig
                            else NativeAdsManager.languageNativeConfig
                        )
                        // The save button appears only inside this reload branch; in the new UI
                        // later selections skip the branch, but the button is already visible by
                        // then.
                        if (shouldShowNewUI) {
                            binding.btnNext.beVisible()
                        } else {
                            binding.btnTickLanguage.beVisible()
                        }
                    }
                }
            }
        }
    }

    private fun loadNative(nativeAdConfig: NativeAdConfig = NativeAdsManager.languageNativeConfig) {
        // Once an item is selected in the new UI, the full template is shown and no further reloads happen
        val viewId: Int = if (shouldShowNewUI) {
            if (mItemLanguageAdapter.selectedItem != null) {
                shouldReloadNativeWhenClickItem = false
                R.layout.gnt_medium_template_language
            } else R.layout.gnt_medium_template_language_short
        } else R.layout.gnt_medium_template_view
        // Fills layoutAdsMedium with the chosen layout, using shimmer_native_100 as the
        // placeholder.
        loadNativeView(
            nativeAdConfig,
            binding.layoutAdsMedium,
            viewId,
            R.layout.shimmer_native_100
        )
    }

    private fun gotoNextScreen() {
        var isGoToPremium = false
        // Intro not yet opened with option 1 goes to IntroActivity, and with option 2 or more to
        // PremiumActivity; any other case goes to MainActivity. For example, option 3 with the
        // intro unopened goes to premium.
        val intentClass =
            if (!FirstOpenSharePre.isOpenedIntro && Constants.appConfigOption == 1) {
                IntroActivity::class.java
            } else if (!FirstOpenSharePre.isOpenedIntro && Constants.appConfigOption >= 2) {
                isGoToPremium = true
                PremiumActivity::class.java
            } else {
                MainActivity::class.java
            }
        val intent = Intent(this, intentClass).apply {
            // Clearing the task keeps Back from returning to this screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (isGoToPremium) {
                putExtra("FROM_INTRO", true)
            }
        }
        // With a loaded interstitial, showInterAds receives the intent and isFinish, and the
        // return skips the direct start below.
        mInterstitialAd?.let {
            showInterAds(intent, isFinish = true, interAds = it)
            return
        }
        startActivity(intent)
        finish()
    }

}

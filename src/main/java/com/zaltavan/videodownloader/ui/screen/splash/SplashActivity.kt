/*
 * Runs the app's launch screen: it shows a random background, loads remote config through
 * AdsManager, then shows splash ads and routes to the next screen. initData chains the steps: the
 * remote-config stage requests the splash banner and calls onDone, which goes through the
 * update-version dialog helper before showSplashAds. Both ad-dismissal callbacks lead to
 * goToNextScreen. The isNextScreen flag lets only the first of them navigate.
 */
package com.zaltavan.videodownloader.ui.screen.splash

import android.content.Intent
import android.util.Log
import androidx.activity.addCallback
import com.zaltavan.videodownloader.BuildConfig
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ads.loadBannerAds
import com.zaltavan.videodownloader.ads.bannerads.BannerAdsManager
import com.zaltavan.videodownloader.databinding.ActivitySplashBinding
import com.zaltavan.videodownloader.extension.loadBackgroundMatchScreenSize
import com.zaltavan.videodownloader.ui.base.BaseActivity
import com.zaltavan.videodownloader.ui.screen.intro.IntroActivity
import com.zaltavan.videodownloader.ui.screen.language.LanguageActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.FirstOpenSharePre
import com.zaltavan.videodownloader.util.RemoteConfigManager
import com.zaltavan.videodownloader.util.SubscriptionSaleCountDown
import com.google.android.gms.ads.AdError
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.extensions.showUpdateVersionDialog
import com.cyrivia.ads.interfaces.OnIntersContentCallback
import com.cyrivia.ads.interstitial.AdsListener
import com.cyrivia.ads.open.AppOpenManager

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate),
    AdsListener {

    /**
     * Starts true and is cleared on first use. The app-open listener and the AdsListener callback
     * both call goToNextScreen, so without it the target screen could be started twice.
     */
    private var isNextScreen: Boolean = true
    companion object {
        /**
         * Lives in the companion, so it outlives this activity and other screens can see it. This
         * class only clears it, when a splash interstitial goes full screen.
         */
        var shouldLoadMoreInterSplashAds = false
    }

    override fun initData() {
        AdsManager.isUserOutApp = false
        SubscriptionSaleCountDown.resetCountDown()
        // Splash ads start only from the update-dialog helper's callback, and that helper runs
        // only after the remote-config stage calls onDone.
        loadDataRemoteConfig {
            showUpdateVersionDialog(this, BuildConfig.VERSION_CODE) {
                showSplashAds()
            }
        }
    }

    override fun initView() {
        val listBg = listOf(
            R.drawable.img_splash_1,
            R.drawable.img_splash_2,
            R.drawable.img_splash_3,
            R.drawable.img_splash_4,
            R.drawable.img_splash_5
        )
        // A new pick is made each time initView runs, so a recreated activity may show a different
        // image.
        val randomBg = listBg.random()
        binding.background.loadBackgroundMatchScreenSize(randomBg)
    }

    override fun handleEvent() {
        // Back closes every activity in the task rather than just this one.
        onBackPressedDispatcher.addCallback { finishAffinity() }
    }

    private fun goToNextScreen() {
        if (!isNextScreen) return
        isNextScreen = false

        // neu ngon ngu chua duoc set thi vao man language
        // neu ngon ngu da duoc set
        //      neu intro chua mo va duoc set la chay intro thi vao man intro
        //      con lai vao man main
        val targetClass: Class<*> = when {
            !FirstOpenSharePre.isSetLanguage -> LanguageActivity::class.java
            !FirstOpenSharePre.isOpenedIntro && Constants.appConfigOption == 1 -> {
                IntroActivity::class.java
            }

            else -> MainActivity::class.java
        }

        val intent = Intent(this, targetClass)
        // Clearing the task removes the splash from the back stack, so Back on the target screen
        // cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * onDone is called inside onShowAds, after the banner request, so anything chained on it waits
     * for the ads stage.
     */
    private fun loadDataRemoteConfig(onDone: () -> Unit = {}) {
        AdsManager.loadDataAndShowAds(
            activity = this,
            onLoadRemoteConfig = { loadRemoteConfigDeferred ->
                RemoteConfigManager.fetchAndActivateFirebaseRemoteConfig(
                    this,
                    loadRemoteConfigDeferred
                )
            },
            onShowAds = {
                loadBannerAds(BannerAdsManager.splashCollapseBanner, binding.layoutBanner)
                Log.d(
                    "SplashActivity",
                    "loadDataRemoteConfig: ${AdsManager.isDebugMode} //// ${AdsManager.adsConfig?.splashAds?.isShow} ///${BillingHelper.isUpgraded()}"
                )
                onDone()
            },
            "8gwh4d"
        )
    }


    /**
     * The open-ad listener and the AdsListener passed here give two separate dismissal paths into
     * goToNextScreen.
     */
    fun showSplashAds() {
        AdsManager.showSplashAds(
            activity = this,
            adsListener = this,
            openAdsListener = object : AppOpenManager.OpenAdsListener {
                override fun dismissAds() {
                    goToNextScreen()
                }
            },
            onIntersContentCallback = object : OnIntersContentCallback {
                override fun onAdShowedFullScreenContent() {
                    // Only this interstitial callback acts. The dismissed and failed-to-show
                    // callbacks below are left empty.
                    shouldLoadMoreInterSplashAds = false
                }

                override fun onAdDismissedFullScreenContent() {
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                }

            },
        )
    }

    override fun onAdDismissed() {
        goToNextScreen()
    }

    /**
     * Left empty, so no action is taken while ads are pending.
     */
    override fun onWaitAds() {
    }
}

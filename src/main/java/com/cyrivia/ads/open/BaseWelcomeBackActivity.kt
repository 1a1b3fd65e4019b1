/*
 * Base screen that shows an app open ad and closes itself when that ad flow ends, fails or times
 * out. onCreate runs initView, then showAds, then installs a back callback that ignores back
 * presses. Without preloading it asks AppOpenManager to load and shows the ad as soon as it loads.
 * With preloading it shows after a one-second delay on the main looper. Each path ends in finish,
 * and onDestroy clears the manager's shared listeners.
 */
package com.cyrivia.ads.open

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.base.BaseActivity
import com.cyrivia.ads.extensions.isFalse
import com.cyrivia.ads.extensions.useTimeOutToFinishTask

abstract class BaseWelcomeBackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        showAds()
        handleEvents()
    }

    private fun handleEvents() {
        // Swallows back presses while this screen is shown
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    private fun showOpenAds(delay: Long = 1000L) {
        Handler(Looper.getMainLooper()).postDelayed({
            AdsManager.appOpenManager?.showAdIfAvailable(
                this,
                object : AppOpenManager.OpenAdsListener {
                    override fun dismissAds() {
                        finish()
                    }
                }
            )
        }, delay)
    }

    private fun showAds() {
        // finish only schedules closing; the code below still runs, and its ?. calls on the null
        // manager do nothing.
        if (AdsManager.appOpenManager == null) {
            finish()
        }

        if (AdsManager.adsConfig?.openAds?.preLoaded.isFalse()) {
            AdsManager.appOpenManager?.fetchAd(listener = object :
                AppOpenManager.OnOpenAdsLoadListener {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    showOpenAds(0)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    finish()
                }

                override fun onAdDismissed() {
                    finish()
                }
            })
        } else {
            showOpenAds()
        }

        AdsManager.adsConfig?.openAds?.let {
            // Passes the config's isUseTimeOut and timeOut to the timeout helper, whose callback
            // finishes this screen even when no ad callback arrives.
            useTimeOutToFinishTask(it.isUseTimeOut, it.timeOut) {
                finish()
            }
        }
    }

    abstract fun initView()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here stops later ad callbacks from reaching this finished screen.
        AdsManager.appOpenManager?.clear()
    }
}

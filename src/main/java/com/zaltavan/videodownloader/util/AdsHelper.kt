package com.zaltavan.videodownloader.util

import android.app.Activity
import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.dialog.LoadingAdsDialog
import com.cyrivia.ads.interfaces.OnIntersContentCallback
import com.cyrivia.ads.interstitial.AdsListener
import com.cyrivia.ads.interstitial.InterstitialAdsManager
import com.cyrivia.ads.reward.RewardAdsManager

/**
 * Centralized ads flow helper (interstitial + reward).
 *
 * Goals:
 * - Single place for loading dialog, reward wiring, and safe post-ad navigation.
 * - Prevent "double navigation" bugs caused by multiple overlapping ad callbacks.
 */
class AdsHelper(
    private val activity: Activity,
    private val onAdDismissed: () -> Unit = {},
    private val onAdShowed: () -> Unit = {},
) : AdsListener, OnIntersContentCallback {

    private val loadingDialog by lazy { LoadingAdsDialog(activity) }

    // Pending behavior for the currently-showing interstitial.
    private var intentAfterAd: Intent? = null
    private var isBackScreen: Boolean = false
    private var isFinish: Boolean = false
    private var pendingAction: (() -> Unit)? = null

    // Ensures navigation happens exactly once even if multiple callbacks fire.
    private var consumed: Boolean = false

    /**
     * Show interstitial ad and navigate via [intent] or back to previous screen.
     */
    fun showInterAd(
        intent: Intent? = null,
        isBackScreen: Boolean = false,
        isFinish: Boolean = false,
        interAds: InterstitialAd? = null,
    ) {
        // Clear any intent, action or flags left by an earlier ad first, and reset consumed, so
        // this ad completes exactly once with only its own target.
        resetState()
        this.intentAfterAd = intent
        this.isBackScreen = isBackScreen
        this.isFinish = isFinish

        // Skip the ad for screens in the config's no-ads list
        val noAdsScreenList = AdsManager.adsConfig?.noAdsScreenList
        if (noAdsScreenList != null) {
            // The target's simple class name, e.g. "com.x.ui.HomeActivity" becomes "HomeActivity".
            // With no intent this is null, and toString() turns it into the string "null".
            val targetScreen = intent?.component?.className?.substringAfterLast(".")
            if (noAdsScreenList.contains(targetScreen.toString())) {
                // Returning here skips the ad managers, so completeAndCleanup never runs and the
                // stored intent is not started. Only the dismissal callback fires.
                onAdDismissed()
                return
            }
        }

        // A preloaded ad is handed to the manager when given. Otherwise the manager's own ad is
        // used.
        if (interAds != null) {
            InterstitialAdsManager.showAds(activity, this, interAds, this)
        } else {
            InterstitialAdsManager.showAds(activity, this, this)
        }
    }

    /**
     * Show interstitial ad and run [action] after ad is dismissed/failed/consumed.
     */
    fun showInterAd(action: () -> Unit) {
        resetState()
        pendingAction = action
        InterstitialAdsManager.showAds(activity, this, this)
    }

    /**
     * Show rewarded ad and call [onRewarded] on [AdsListener.onAdDismissed].
     */
    fun showRewardAds(onRewarded: () -> Unit) {
        resetState()
        // Reward flow uses its own listeners, not this helper's pending state. onRewarded runs
        // only on AdsListener.onAdDismissed, and load or show failures call the constructor's
        // onAdDismissed instead.
        RewardAdsManager.showAds(activity, object : AdsListener {
            override fun onWaitAds() {
                loadingDialog.show()
            }

            override fun onAdDismissed() {
                loadingDialog.dismiss()
                onRewarded.invoke()
            }
        }, object : RewardAdsManager.OnRewardContentCallback {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                loadingDialog.dismiss()
                onAdDismissed.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadingDialog.dismiss()
                onAdDismissed.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                onAdShowed.invoke()
            }

            override fun onAdDismissedFullScreenContent() {
                onAdDismissed.invoke()
            }
        })
    }

    /**
     * Dismisses the loading dialog and drops any pending post-ad behavior.
     */
    fun clear() {
        loadingDialog.dismiss()
        resetState()
    }

    // region AdsListener (interstitial flow)

    override fun onWaitAds() {
        loadingDialog.show()
    }

    override fun onAdDismissed() {
        completeAndCleanup()
    }

    override fun onAdShowedFullScreenContent() {
        onAdShowed.invoke()
    }

    // Navigation or the pending action runs before the outer callback. This runs even when the
    // consumed guard has already made completeAndCleanup a no-op.
    override fun onAdDismissedFullScreenContent() {
        completeAndCleanup()
        onAdDismissed.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        completeAndCleanup()
        onAdDismissed.invoke()
    }

    // endregion

    private fun completeAndCleanup() {
        // Several callbacks (onAdDismissed, full-screen dismissed, show failed) can fire for one
        // ad. Only the first one acts.
        if (consumed) return
        consumed = true

        loadingDialog.dismiss()

        // A pending action takes precedence over back or intent navigation. runCatching swallows
        // its exceptions so the state is still reset.
        pendingAction?.let { action ->
            runCatching { action.invoke() }
            resetState()
            return
        }

        when {
            // Going back takes precedence over a supplied intent.
            isBackScreen -> {
                activity.finish()
            }
            intentAfterAd != null -> {
                activity.startActivity(intentAfterAd)
                // Finish only after startActivity, so the next screen is launched from a live
                // activity.
                if (isFinish) activity.finish()
            }
            else -> {
                // No-op: caller may rely on onAdDismissed()
            }
        }
        // This also clears consumed, but the pending fields are empty now, so a late repeat
        // callback only dismisses the dialog.
        resetState()
    }

    private fun resetState() {
        consumed = false
        pendingAction = null
        intentAfterAd = null
        isBackScreen = false
        isFinish = false
    }
}

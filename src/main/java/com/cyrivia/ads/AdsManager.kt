/*
 * Coordinates ad startup and display through one shared set of state. loadDataAndShowAds resets
 * that state and waits for the caller's remote-config step. It then, on the UI thread, either
 * opens the force-update screen or runs checkBilling and onShowAds. checkBilling skips consent for
 * upgraded users and completes finishLoadAdsDeferred; for everyone else requestConsentForm runs,
 * and once consent allows it, initAds starts the SDK and preloads splash, interstitial, open and
 * reward ads. loadAdsRemoteConfig fills version and adsConfig, which the later steps read, before
 * showSplashAds and showWelcomeBackScreen display ads from that state.
 */
package com.cyrivia.ads

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.annotation.LayoutRes
import androidx.annotation.XmlRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.cyrivia.ads.base.BaseActivity
import com.cyrivia.ads.billing.BillingHelper
import com.cyrivia.ads.extensions.isTrue
import com.cyrivia.ads.interfaces.OnIntersContentCallback
import com.cyrivia.ads.interstitial.AdsListener
import com.cyrivia.ads.interstitial.InterstitialAdPreLoaderManager
import com.cyrivia.ads.interstitial.InterstitialAdsManager
import com.cyrivia.ads.model.AdsConfig
import com.cyrivia.ads.model.Version
import com.cyrivia.ads.open.AppOpenManager
import com.cyrivia.ads.open.WelcomeBackActivity
import com.cyrivia.ads.reward.RewardAdsManager
import com.cyrivia.ads.rewardinterstitial.RewardInterstitialAdsManager
import com.cyrivia.ads.utils.Utils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdsManager {
    /**
     * Custom welcome-back screen; when null, showWelcomeBackScreen starts WelcomeBackActivity
     * instead.
     */
    private var welcomeBackActivity: Class<*>? = null

    /**
     * Created in initAds once consent allows ads and cleared by each reset; while it is null,
     * showSplashAds dismisses the open listener at once.
     */
    var appOpenManager: AppOpenManager? = null

    /**
     * Parsed from the ads_config remote value; null after a parse failure, which makes
     * showSplashAds dismiss at once and makes initAds and showWelcomeBackScreen skip their ad
     * work.
     */
    var adsConfig: AdsConfig? = null
    /**
     * Parsed from update_version; a true force_update sends a BaseActivity to the force-update
     * screen instead of billing and ads.
     */
    internal var version: Version? = null
    internal var welcomeBackLayoutId: Int? = null
    /**
     * Read in isShowOpenAds as seconds; with the default 0 the interval check passes.
     */
    var lastTimeShowAds: Long = 0
    /**
     * Gates showWelcomeBackScreen; set through setIsReadyShowOpenAds and cleared by each reset.
     */
    var isReadyShowOpenAds = false
    fun setIsReadyShowOpenAds(isReady: Boolean) { isReadyShowOpenAds = isReady }
    /**
     * Set by processStopObserver when the process stops and cleared after each welcome-back check,
     * so one stop leads to at most one welcome screen.
     */
    var isUserOutApp = false

    /**
     * Lets initAds run its body once per startup; resetVariablesValue replaces the instance so a
     * new startup can initialize again.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Holds isOffAds; when true, showWelcomeBackScreen shows nothing.
     */
    var isDebugMode = false

    var isTestAds = false
    var currentAdClickEventCount: Int = 0
    /**
     * Completed when startup ends without built-in loading: upgraded users, refused consent or a
     * consent error. Recreated on each reset because a completed deferred stays completed.
     */
    var finishLoadAdsDeferred = CompletableDeferred<Unit>()

    /**
     * Returns shared state to a fresh startup, including the interstitial, preload and billing
     * helpers, so a second launch does not reuse the previous deferred or init flag.
     */
    private fun resetVariablesValue() {
        currentAdClickEventCount = 0
        isUserOutApp = false
        appOpenManager = null
        isReadyShowOpenAds = false
        isMobileAdsInitializeCalled = AtomicBoolean(false)
        finishLoadAdsDeferred = CompletableDeferred<Unit>()

        //Interstitial ads
        InterstitialAdsManager.reset()

        //Interstitial ads preload
        InterstitialAdPreLoaderManager.destroyAll()

        //Billing
        BillingHelper.clear()
    }

    /**
     * Set layout id for original welcomeBackActivity
     * @param welcomeBackLayoutId layout resource id
     */
    fun setWelcomeBackLayout(@LayoutRes welcomeBackLayoutId: Int) {
        this.welcomeBackLayoutId = welcomeBackLayoutId
    }

    private var testDeviceId = "YOUR_TEST_DEVICE_HASHED_ID"

    /**
     * The id goes into the consent debug settings built in requestConsentForm, so it must be set
     * before startup runs.
     */
    fun setTestDeviceHashedId(testDeviceId: String) {
        this.testDeviceId = testDeviceId
    }

    /**
     * When set, initAds hands finishLoadAdsDeferred to this callback instead of loading the
     * interstitial itself; initAds does not complete the deferred on that path.
     */
    internal var onCustomLoadInters: ((CompletableDeferred<Unit>) -> Unit)? = null
    /**
     * Invoked before any interstitial loading in initAds, whichever interstitial path follows.
     */
    internal var onCustomLoadSplashAds: (() -> Unit)? = null

    internal var applovinToken = "YOUR_ADJUST_TOKEN"

    /**
     * Init mobile ads sdk
     * @param activity
     */
    private fun initAds(activity: Activity) {
        // getAndSet returns the old value, so only the first caller sees false and continues;
        // requestConsentForm can reach here from both its form callback and its trailing check.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Ad loading below is posted right after initialize is called, not from its completion
        // listener, which only logs adapter status.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            MobileAds.initialize(activity) { initializationStatus ->
                val statusMap = initializationStatus.adapterStatusMap
                for (adapterClass in statusMap.keys) {
                    val status = statusMap[adapterClass]!!
                    Log.d(
                        "AdsManager", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.description, status.latency
                        )
                    )
                }
            }
            // Ad loading and AppOpenManager creation run on the UI thread.
            activity.runOnUiThread {
                adsConfig?.let { adsConfig ->
                    //fetch ads
                    onCustomLoadSplashAds?.invoke()
                    if (onCustomLoadInters != null) {
                        onCustomLoadInters?.invoke(finishLoadAdsDeferred)
                    } else {
                        // Interstitial splash: unitId1 wins when non-empty, else unitId; for
                        // example, an empty unitId1 with unitId set loads unitId. This load
                        // ignores interAds.preLoaded.
                        if (!adsConfig.splashAds.isUseOpen) {
                            val splashUnitId = adsConfig.splashAds.unitId1.ifEmpty {
                                adsConfig.splashAds.unitId
                            }

                            if (adsConfig.interAds.isUsePreloadAPI.isTrue()) {
                                InterstitialAdPreLoaderManager.loadAds(activity, splashUnitId)
                            } else {
                                InterstitialAdsManager.loadAds(activity, splashUnitId)
                            }
                        } else {
                            // With an open-ad splash, the interstitial loads only when preLoaded,
                            // using interAds.unitId.
                            if (adsConfig.interAds.preLoaded) {
                                if (adsConfig.interAds.isUsePreloadAPI.isTrue()) {
                                    InterstitialAdPreLoaderManager.loadAds(
                                        activity,
                                        adsConfig.interAds.unitId
                                    )
                                } else {
                                    InterstitialAdsManager.loadAds(
                                        activity,
                                        adsConfig.interAds.unitId
                                    )
                                }
                            }
                        }
                    }

                    // A new manager on every init, replacing any earlier one.
                    appOpenManager = AppOpenManager(activity.application)
                    if (adsConfig.splashAds.isUseOpen) {
                        val splashOpenUnitId = AdsManager.adsConfig?.splashAds?.unitId1.toString().ifEmpty {
                            AdsManager.adsConfig?.splashAds?.unitId.toString()
                        }
                        appOpenManager?.fetchAd(adUnitId = splashOpenUnitId)
                    }

                    // The open-ad splash fetches with the splash unit; preLoaded adds a fetchAd
                    // call with no unit id.
                    if (adsConfig.openAds.preLoaded) {
                        appOpenManager?.fetchAd()
                    }

                    // Rewarded preloading loads the default unit plus one load per configured
                    // position name.
                    adsConfig.rewardedAds?.let { rewardAds ->
                        if (rewardAds.preLoaded) {

                            RewardAdsManager.loadAds(activity)

                            rewardAds.positions.forEach {
                                RewardAdsManager.loadCustomAds(activity, it.unitName)
                            }
                        }
                    }

                    adsConfig.rewardedIntersAds?.let { rewardAds ->
                        if (rewardAds.preLoaded) {
                            RewardInterstitialAdsManager.loadAds(activity)
                        }
                    }
                }

                // Runs whether or not adsConfig is null.
                Utils.setTrackEventByAdjust(applovinToken)
            }
        }
    }

    /**
     * Init mobile ads sdk, load and show consent form if not using billing
     * @param activity
     */
    internal fun checkBilling(activity: Activity) {
        // Runs on IO so deferred.await below does not block the caller.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            if (!BillingHelper.isUseBilling()) {
                requestConsentForm(activity)
            } else {
                val deferred = CompletableDeferred<Unit>()
                BillingHelper.initialize(
                    activity,
                    deferred
                )

                deferred.await()
                // Upgraded users skip consent and ad init; completing finishLoadAdsDeferred
                // releases code waiting on it.
                if (!BillingHelper.isUpgraded()) {
                    requestConsentForm(activity)
                } else {
                    finishLoadAdsDeferred.complete(Unit)
                }
            }
        }
    }

    /**
     * Startup entry point; onLoadRemoteConfig must complete its deferred or the flow stops at
     * await. isOffAds is stored as isDebugMode.
     */
    fun loadDataAndShowAds(
        activity: Activity,
        onLoadRemoteConfig: (CompletableDeferred<Unit>) -> Unit,
        onShowAds: () -> Unit,
        applovinToken: String,
        onCustomLoadInters: ((CompletableDeferred<Unit>) -> Unit)? = null,
        onCustomLoadSplashAds: (() -> Unit)? = null,
        welcomeBackActivity: Class<*>? = null,
        isOffAds: Boolean = false,
        isTestAds: Boolean = false,
    ) {
        // Reset comes first so the values set below are not wiped and a previous run's deferred
        // and flags are not reused.
        resetVariablesValue()

        this.onCustomLoadInters = onCustomLoadInters
        this.onCustomLoadSplashAds = onCustomLoadSplashAds
        this.welcomeBackActivity = welcomeBackActivity
        this.applovinToken = applovinToken
        this.isDebugMode = isOffAds
        this.isTestAds = isTestAds

        CoroutineScope(Dispatchers.IO).launch {
            val finishLoadingDataDeferred = CompletableDeferred<Unit>()
            onLoadRemoteConfig(finishLoadingDataDeferred)
            // If onLoadRemoteConfig never completes the deferred, billing, consent and onShowAds
            // never run.
            finishLoadingDataDeferred.await()

            // Only a BaseActivity opens the force-update screen; any other activity continues as
            // if no update were forced.
            if (version?.force_update.isTrue()) {
                activity.runOnUiThread {
                    (activity as? BaseActivity)?.let {
                        it.openForceUpdateActivity()
                    } ?: kotlin.run {
                        checkBilling(activity)
                        // onShowAds runs right after checkBilling starts, not after billing or
                        // consent finish; the finished state is signalled through
                        // finishLoadAdsDeferred.
                        onShowAds()
                    }
                }
            } else {
                activity.runOnUiThread {
                    checkBilling(activity)
                    onShowAds()
                }
            }
        }
    }

    /**
     * Request consent form for user
     */
    internal

    /**
     * Each call asks for a fresh consent update; on success the form is shown when required, then
     * ads start if allowed, else finishLoadAdsDeferred completes.
     */
    fun requestConsentForm(activity: Activity) {
        //init consent form
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId(testDeviceId)
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                    Log.w(
                        "AdsManager",
                        String.format(
                            "%s: %s",
                            loadAndShowError?.errorCode,
                            loadAndShowError?.message
                        )
                    )
                    // Ads start only when consent allows them; otherwise waiting code is released
                    // with no ads loaded.
                    if (consentInformation.canRequestAds()) {
                        initAds(activity)
                    } else {
                        finishLoadAdsDeferred.complete(Unit)
                    }
                }
            },
            { requestConsentError ->
                Log.w(
                    "AdsManager",
                    String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )

                // A failed consent update still releases waiters, and initAds runs only if the
                // check below passes.
                finishLoadAdsDeferred.complete(Unit)
            })

        // Consent stored from an earlier session lets ads start without waiting for the update;
        // the AtomicBoolean stops the later callback from initializing twice.
        if (consentInformation.canRequestAds()) {
            initAds(activity)
        }
    }

    /**
     * Reads whatever values the instance currently holds, with no fetch here; setDefaultsAsync is
     * not awaited before the reads.
     */
    fun loadAdsRemoteConfig(@XmlRes defaultFile: Int) {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.setDefaultsAsync(defaultFile)

        // A parse failure is logged and yields null instead of throwing.
        version = try {
            Gson().fromJson(
                mFirebaseRemoteConfig.getValue("update_version").asString(),
                Version::class.java
            )
        } catch (ex: java.lang.Exception) {
            Log.d("AdsConfig", ex.message.toString())
            null
        }

        adsConfig = try {
            Gson().fromJson(
                mFirebaseRemoteConfig.getValue("ads_config").asString(),
                AdsConfig::class.java
            )
        } catch (ex: java.lang.Exception) {
            Log.d("AdsConfig", ex.message.toString())
            null
        }
    }

    /**
     * Show splash ads, either as open ads or as interstitial ads.
     *
     * @param activity the activity
     * @param adsListener the ads listener
     */
    fun showSplashAds(
        activity: Activity, adsListener: AdsListener,
        openAdsListener: AppOpenManager.OpenAdsListener,
        onIntersContentCallback: OnIntersContentCallback? = null
    ) {
        // Without config, the caller continues as if the ad had been dismissed.
        if (adsConfig == null) {
            adsListener.onAdDismissed()
            return
        }

        // The open-ad splash path returns here, so adsListener and onIntersContentCallback are not
        // used on it. With no open-ad manager yet, the open listener is dismissed at once.
        if (adsConfig?.splashAds?.isUseOpen == true) {
            appOpenManager?.showAdIfAvailable(activity, openAdsListener) ?: openAdsListener.dismissAds()
            return
        }

        // The same isUsePreloadAPI flag selects the manager here as in initAds, so the splash is
        // shown by the manager that loaded it.
        if (adsConfig?.interAds?.isUsePreloadAPI.isTrue()) {
            InterstitialAdPreLoaderManager.showSplashAds(
                activity,
                adsListener,
                onIntersContentCallback
            )
        } else {
            InterstitialAdsManager.showSplashAds(
                activity,
                adsListener,
                onIntersContentCallback
            )
        }
    }

    /**
     * Kept in a val so each registration in showWelcomeBackScreen passes the same instance.
     */
    private val processStopObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            isUserOutApp = true
        }
    }

    fun showWelcomeBackScreen(activity: Activity) {
        // All four gates must hold: openAds.isShow, the readiness flag, no upgrade, and ads not
        // switched off.
        adsConfig?.let { ad ->
            if (ad.openAds.isShow && isReadyShowOpenAds && !BillingHelper.isUpgraded() && !isDebugMode) {
                Log.d("AdsManager", "show as=${isUserOutApp}__${isShowOpenAds()}")
                // Shows only after the app went to the background and the interval since
                // lastTimeShowAds has passed.
                if (isUserOutApp && isShowOpenAds()) {
                    welcomeBackActivity?.let {
                        activity.startActivity(Intent(activity, it))
                    } ?: run {
                        activity.startActivity(Intent(activity, WelcomeBackActivity::class.java))
                    }
                }
                isUserOutApp = false
                // Registered after isUserOutApp is cleared, so only a later stop sets it again.
                ProcessLifecycleOwner.get().lifecycle.addObserver(processStopObserver)
            }
        }
    }

    /**
     * Example: a current time of 1000 s, lastTimeShowAds of 990 and no interval, so 15 applies: 10
     * >= 15 is false and no welcome screen opens.
     */
    private fun isShowOpenAds(): Boolean {
        // Time is in seconds, so lastTimeShowAds must be stored in seconds too.
        val currentTime = System.currentTimeMillis() / 1000
        return currentTime - lastTimeShowAds >= adsConfig?.openAds?.interval ?: 15
    }
}

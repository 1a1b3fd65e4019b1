/*
 * Loads Firebase Remote Config and copies its values into Constants, and can replace the ads
 * configuration in AdsManager with a JSON value. A fetch is configured, started asynchronously,
 * and its completion listener applies the values and then completes a caller-supplied
 * CompletableDeferred. Screens that wait on that deferred read Constants only after it completes,
 * so that call order matters.
 */
package com.zaltavan.videodownloader.util

import android.app.Activity
import android.util.Log
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.cyrivia.ads.AdsManager
import com.cyrivia.ads.model.AdsConfig
import kotlinx.coroutines.CompletableDeferred

/**
 * Central place for Firebase Remote Config + [AdsConfig] JSON load and apply to [Constants]
 */
object RemoteConfigManager {

    /**
     * Within 10 seconds of a previous fetch, Firebase serves the cached values instead of
     * contacting the server.
     */
    private const val MIN_FETCH_INTERVAL_SECONDS = 10L

    /**
     * The instance is created on first use and then shared by every call.
     */
    private val remoteConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FirebaseRemoteConfig.getInstance()
    }

    /**
     * Fetches from Firebase, updates `AdsManager` config, then applies RC to `Constants`
     */
    fun fetchAndActivateFirebaseRemoteConfig(
        activity: Activity,
        loadRemoteConfigDeferred: CompletableDeferred<Unit> = CompletableDeferred()
    ) {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(MIN_FETCH_INTERVAL_SECONDS)
            .build()
        // The settings and the XML defaults are applied on each call, so keys missing on the
        // server still resolve to default values.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The listener runs on both success and failure, so Constants is filled from cached or
        // default values even when the fetch fails; binding it to the activity drops it once that
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) {
            // Any exception in either loader is swallowed, so the deferred below is still
            // completed.
            runCatching {
                AdsManager.loadAdsRemoteConfig(R.xml.ads_config_defaults)
                loadDataRemoteConfig(remoteConfig)
            }
            // Another caller may already have completed the deferred, so it is completed only once
            // here.
            if (!loadRemoteConfigDeferred.isCompleted) {
                loadRemoteConfigDeferred.complete(Unit)
            }
        }
    }

    /**
     * Maps known keys to [Constants]
     * Complex [AdsConfig] is updated only when `appConfigOption != 1`
     */
    private fun loadDataRemoteConfig(mFirebaseRemoteConfig: FirebaseRemoteConfig) {
        Constants.linkPrivacy = mFirebaseRemoteConfig.getString("link_privacy")
        Constants.linkTermOfUse = mFirebaseRemoteConfig.getString("link_term_of_use")
        Constants.isShowFullNativeIntroScreen =
            mFirebaseRemoteConfig.getBoolean("is_show_full_native_intro_screen")
        Constants.isShowInterAdsWhenClickSearch =
            mFirebaseRemoteConfig.getBoolean("is_show_inter_ads_when_click_search")
        // Remote numbers arrive as Long and are narrowed to Int.
        Constants.homeCollapseAdsType =
            mFirebaseRemoteConfig.getLong("home_collapse_ads_type").toInt()
        Constants.ruleInterBottomNav =
            mFirebaseRemoteConfig.getLong("rule_inter_bottom_nav").toInt()
        Constants.isShowInterBottomNav =
            mFirebaseRemoteConfig.getBoolean("is_show_inter_bottom_nav")
        Constants.isShowLanguageNative2id =
            mFirebaseRemoteConfig.getBoolean("is_show_language_native_2id")
        // This option is read before the branch below, which depends on it.
        Constants.appConfigOption = mFirebaseRemoteConfig.getLong("app_config_option").toInt()
        Constants.isShowNewLanguageUI = mFirebaseRemoteConfig.getBoolean("is_show_new_language_ui")
        Constants.fullNativeIntroNewStyle = mFirebaseRemoteConfig.getBoolean("full_native_intro_new_style")
        Constants.nativeSearchResultNewStyle =
            mFirebaseRemoteConfig.getBoolean("native_search_result_new_style")
        Constants.nativeDialogMenuMediaNewStyle =
            mFirebaseRemoteConfig.getBoolean("native_dialog_menu_media_new_style")
        Constants.nativeDialogPlayMediaResultNewStyle =
            mFirebaseRemoteConfig.getBoolean("native_dialog_play_media_result_new_style")
        // For example, an option of 2 turns on extra splash interstitials and parses the
        // ads_config_option_2 JSON, while 1 leaves the config set by loadAdsRemoteConfig.
        if (Constants.appConfigOption != 1) {
            SplashActivity.shouldLoadMoreInterSplashAds = true
            // If the JSON fails to parse, the error is logged and adsConfig is set to null.
            AdsManager.adsConfig = try {
                Gson().fromJson(
                    mFirebaseRemoteConfig.getValue("ads_config_option_2").asString(),
                    AdsConfig::class.java
                )
            } catch (e: Exception) {
                Log.d("AdsConfig", e.message.toString())
                null
            }
        }
    }

    /**
     * Starts a fetch, runs [dataLoadEvent] right away and then completes its own [CompletableDeferred]
     */
    fun reloadRemoteConfig(activity: Activity, dataLoadEvent: () -> Unit) {
        // The fetch only starts here, so dataLoadEvent runs before new values arrive, and
        // completing the deferred right away means the listener's check finds it already done.
        val loadRemoteConfig = CompletableDeferred<Unit>()
        fetchAndActivateFirebaseRemoteConfig(activity, loadRemoteConfig)
        dataLoadEvent.invoke()
        loadRemoteConfig.complete(Unit)
    }
}

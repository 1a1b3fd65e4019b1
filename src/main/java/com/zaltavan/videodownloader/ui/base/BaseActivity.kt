/*
 * Gives each screen activity a shared lifecycle. onCreate inflates the view binding, sets it as
 * content and then calls the subclass hooks in a fixed order. onStart and onStop register and
 * unregister a network monitor, which shows or hides a non-cancelable check-internet dialog. The
 * activity wraps its base context with LocaleHelper and applies edge-to-edge bar settings, which
 * run again when an ad is dismissed. Ad, permission, loading-dialog and premium requests go to
 * helpers that are created lazily. A saved process id detects a restore in a new process, and in
 * that case the app restarts from the splash screen instead of building this screen.
 */
package com.zaltavan.videodownloader.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.extension.showMessage
import com.zaltavan.videodownloader.ui.dialog.internet.DialogCheckInternet
import com.zaltavan.videodownloader.ui.dialog.loading.LoadingDialog
import com.zaltavan.videodownloader.ui.dialog.rate.DialogRateUs
import com.zaltavan.videodownloader.ui.screen.premium.PremiumActivity
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.zaltavan.videodownloader.util.AdsHelper
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.LocaleHelper
import com.zaltavan.videodownloader.util.NetworkMonitor
import com.zaltavan.videodownloader.util.Utils
import com.zaltavan.videodownloader.util.permission.Permission
import com.zaltavan.videodownloader.util.permission.PermissionHelper
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Subclasses pass their binding's inflate function, which is called with this activity's
 * layoutInflater.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : com.cyrivia.ads.base.BaseActivity() {

    private var _binding: VB? = null
    /**
     * On first access this inflates a binding only if onCreate has not already stored one in
     * _binding, so it normally returns the instance created in onCreate.
     */
    val binding: VB by lazy {
        if (_binding == null) {
            _binding = bindingInflater.invoke(layoutInflater)
        }
        _binding as VB
    }

    /**
     * Created in onCreate and released in onDestroy; while it is null, requestPermissions does
     * nothing.
     */
    private var permissionHelper: PermissionHelper? = null

    private val adsHelper by lazy {
        // While an ad shows, the insets listener is removed from the root view; after the ad the
        // bar settings and insets are applied again.
        AdsHelper(this,
            onAdDismissed = { setAppbarUI() },
            onAdShowed = {
                binding.root.let { view ->
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, null)
                }
            })
    }

    /**
     * Overrides the superclass hook with false, because connectivity here is handled by
     * networkMonitor and dialogCheckInternet.
     */
    override fun isUseNoInternetDialog(): Boolean = false

    /**
     * Reports changes only between onStart and onStop, since it is registered and unregistered
     * there.
     */
    private val networkMonitor by lazy {
        NetworkMonitor(this, ::onInternetConnected, ::onInternetDisconnected)
    }

    /**
     * Overrides that skip super leave the check-internet dialog out of step with the connection.
     */
    open fun onInternetConnected() {
        dismissDialogCheckInternet()
    }

    open fun onInternetDisconnected() {
        showDialogCheckInternet()
    }

    /**
     * The dialog's action opens Wi-Fi settings through goToWifiSettings.
     */
    private val dialogCheckInternet by lazy {
        DialogCheckInternet(onCheckInternet = ::goToWifiSettings)
    }

    private val loadingDialog by lazy {
        LoadingDialog()
    }

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the activity is started; results other than RESULT_OK are ignored.
     */
    private val startSettingWifiLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            onOpenWifiLauncherResultOk()
        }
    }

    private val startPremiumActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            onSubPurchased()
        }
    }

    /**
     * Resources and configuration for this activity then come from the context returned by
     * LocaleHelper.onAttach.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Lets onCreate tell a restore in the same process from a restore after the process was
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("my_pid", android.os.Process.myPid())
    }

    /**
     * Handle the logic when user click back button
     */
    open fun onBackPressedCallBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only restored instances are checked; a missing key reads as -1, which does not match a
        // running process id.
        if (savedInstanceState != null) {
            val savedPID = savedInstanceState.getInt(
                "my_pid",
                -1
            )

            // The state was saved by another process: restart the app from the splash screen
            val currentPID = android.os.Process.myPid()
            if (savedPID != currentPID) {
                try {
                    startActivity(Intent(this, SplashActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    // The return below skips binding inflation and every init hook, so subclasses
                    // do not run against state restored from another process.
                    finish()
                } catch (e: Exception) {
                    // If the splash screen cannot be started, the whole task is removed instead.
                    finishAndRemoveTask()
                }
                return
            }
        }

        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        permissionHelper =
            PermissionHelper(this)

        // The callback is always enabled, so each back press goes to onBackPressedCallBack, which
        // finishes by default.
        onBackPressedDispatcher.addCallback {
            onBackPressedCallBack()
        }

        // Subclass hooks run in this fixed order after the content view is set.
        observeViewModels()
        setAppbarUI()
        initView()
        initData()
        initControl()
        handleEvent()
    }

    abstract fun initView()

    open fun initData() {}

    open fun initControl() {}

    abstract fun handleEvent()

    open fun observeViewModels() {}

    open fun onSetPassCodeSuccess() {}

    open fun onSetPassCodeCancel() {}

    open fun onSubPurchased() {}

    open fun onOpenWifiLauncherResultOk() {}

    /**
     * Called from onCreate and from the ad-dismissed callback.
     */
    private fun setAppbarUI() {
        enableEdgeToEdge()
        // Navigation bars are hidden and reappear transiently on swipe; both bar icon styles
        // follow isLightSystemBar.
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(androidx.core.view.WindowInsetsCompat.Type.navigationBars())
            isAppearanceLightStatusBars = isLightSystemBar()
            isAppearanceLightNavigationBars = isLightSystemBar()
        }

        // Only a view with id main gets system-bar padding, so layouts without it get none. The
        // insets are returned unconsumed, so child views still receive them.
        binding.root.findViewById<View>(R.id.main)?.let { view ->
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }
    }

    /**
     * Returns true if the system bar (navigation or status bar) colors are light for the current theme.
     */
    open fun isLightSystemBar(): Boolean = false


    /**
     * Incremented on each showProgressDialog call, so a timer from an earlier call does nothing
     * once a newer call has shown the dialog.
     */
    private var progressDialogToken = 0

    fun showProgressDialog(autoDismissMs: Long = 10000L, disableAutoDismiss: Boolean = false) {
        loadingDialog.show(this, cancelable = false)
        val token = ++progressDialogToken
        if (disableAutoDismiss) return

        // Unless disableAutoDismiss is set, the dialog closes after autoDismissMs (default 10000)
        // even if dismissProgressDialog is never called.
        Utils.delayFunction(autoDismissMs) {
            // For example, calls at 0 ms and 5000 ms take tokens 1 and 2. The first timer fires at
            // 10000 ms, sees 2 and skips. The second timer closes the dialog at 15000 ms.
            if (token == progressDialogToken) loadingDialog.dismiss()
        }
    }

    /**
     * Leaves progressDialogToken unchanged, so a pending timer for the latest call still calls
     * dismiss when it fires.
     */
    fun dismissProgressDialog() {
        loadingDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is released if onCreate returned early for a process restart, because the helper
        // was never created.
        permissionHelper?.release()
    }

    /**
     * Requests the given permissions through the [PermissionHelper].
     */
    fun requestPermissions(
        permissions: ArrayList<Permission>,
        onGranted: () -> Unit = {},
        onDenied: () -> Unit = {}
    ) {
        // Does nothing before onCreate or after its early return, since permissionHelper is still
        // null then.
        permissionHelper?.request(
            permissions,
            onGranted,
            onDenied
        )
    }

    /**
     * Shows a rewarded ad through [AdsHelper].
     */
    fun showRewardAds(
        nextAction: () -> Unit
    ) {
        adsHelper.showRewardAds(nextAction)
    }

    /**
     * Shows an interstitial ad through [AdsHelper] when [isShow] is true, otherwise runs [nextAction] directly.
     */
    fun showInterAds(isShow: Boolean = Constants.appConfigOption != 3, nextAction: () -> Unit) {
        if (isShow) {
            adsHelper.showInterAd(nextAction)
        } else {
            nextAction.invoke()
        }
    }

    /**
     * Shows an interstitial ad through [AdsHelper] when [isShow] is true.
     * @param intent the screen to open afterwards, if any
     * @param isBackScreen whether to go back to the previous screen
     * @param isFinish whether to finish the current activity after opening [intent]
     */
    fun showInterAds(
        intent: Intent? = null,
        isBackScreen: Boolean = false,
        isFinish: Boolean = false,
        interAds: InterstitialAd? = null,
        isShow: Boolean = Constants.appConfigOption != 3
    ) {
        // Without an ad, isBackScreen wins: it only finishes and ignores intent. Otherwise a given
        // intent is started, and the activity finishes only when isFinish is set. A null intent
        // with isBackScreen false does nothing.
        if (isShow) {
            adsHelper.showInterAd(intent, isBackScreen, isFinish, interAds)
        } else {
            if (isBackScreen) finish()
            else intent?.let {
                startActivity(intent)
                if (isFinish) finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        networkMonitor.register()
    }

    override fun onStop() {
        super.onStop()
        networkMonitor.unregister()
    }

    open fun dismissNoInternetDialog() {}

    open fun showNoInternetDialog() {}

    /**
     * Launched for a result, so a RESULT_OK return calls onOpenWifiLauncherResultOk. If no
     * activity resolves the intent or launching throws, a message is shown instead.
     */
    private fun goToWifiSettings() {
        try {
            val wifiSettingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
            if (wifiSettingsIntent.resolveActivity(packageManager) != null) {
                startSettingWifiLauncher.launch(wifiSettingsIntent)
            } else {
                showMessage("No app found to open Wi-Fi settings")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showMessage("An error occurred while opening Wi-Fi settings")
        }
    }

    private fun showDialogCheckInternet() {
        // Non-cancelable, so it stays until onInternetConnected dismisses it.
        dialogCheckInternet.show(this, cancelable = false)
    }

    private fun dismissDialogCheckInternet() {
        dialogCheckInternet.dismiss()
    }


    /**
     * A RESULT_OK return from PremiumActivity calls onSubPurchased; the custom animations apply to
     * the transition into it.
     */
    fun gotoPremiumActivity() {
        startPremiumActivityLauncher.launch(
            Intent(this, PremiumActivity::class.java),
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                R.anim.slide_in_scale_fade,
                R.anim.slide_out_scale_fade
            )
        )
    }

    fun showDialogRateUs() {
        // A new DialogRateUs is created on each call.
        DialogRateUs(this).show(this)
    }
}

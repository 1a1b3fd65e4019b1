/*
 * Shows the settings screen. SettingsViewModel supplies the current language name as a flow, which
 * observeViewModels copies into the language row's subtitle, while initView fills in the build's
 * version name. handleEvent wires each row to its action: opening the language screen, sending
 * feedback email, rating, sharing, the privacy link and the disclaimer dialog.
 */
package com.zaltavan.videodownloader.ui.screen.settings

import android.content.Intent
import androidx.activity.viewModels
import com.zaltavan.videodownloader.BuildConfig
import com.zaltavan.videodownloader.databinding.ActivitySettingsBinding
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.base.BaseActivity
import com.zaltavan.videodownloader.ui.dialog.common.DialogDisclaimer
import com.zaltavan.videodownloader.ui.screen.language.LanguageActivity
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding>(ActivitySettingsBinding::inflate) {
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * The subtitle follows every value emitted by languageName, so it is blank until the
     * repository lookup in the view model finishes and then shows the returned name.
     */
    override fun observeViewModels() {
        observeWithLifeCycle(viewModel.languageName) {
            binding.svLanguage.subtitle = it
        }
    }

    override fun initView() {
        // The version comes from the build configuration and is set once, because it cannot change
        // while the app runs.
        binding.svVersion.subtitle = BuildConfig.VERSION_NAME
    }

    override fun handleEvent() {
        binding.apply {
            // Going through the dispatcher rather than calling finish means any registered back
            // callbacks run, just as with the system back gesture.
            iToolbar.btnBack.setOnSingleClickListener { onBackPressedDispatcher.onBackPressed() }
            svLanguage.setOnSingleClickListener {
                // The intent is built here but handed to showInterAds, so whether and when
                // LanguageActivity starts is decided by that method.
                Intent(this@SettingsActivity, LanguageActivity::class.java).also {
                    showInterAds(it)
                }
            }
            svFeedback.setOnSingleClickListener {
                Utils.sendEmail(this@SettingsActivity)
            }
            svRateUs.setOnSingleClickListener {
                showDialogRateUs()
            }
            svShare.setOnSingleClickListener {
                Utils.shareApp(this@SettingsActivity)
            }
            svPrivacy.setOnSingleClickListener {
                Utils.openLink(this@SettingsActivity, Constants.linkPrivacy)
            }
            svDisclaimer.setOnClickListener {
                DialogDisclaimer().show(this@SettingsActivity)
            }
        }
    }
}

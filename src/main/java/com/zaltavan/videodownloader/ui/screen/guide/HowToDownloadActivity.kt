/*
 * Shows a paged how-to-download guide whose current page is held by HowToDownloadViewModel. Taps
 * on btnNext call nextPage, and the activity redraws from two flows: guideIndex drives the four
 * page dots, and guide drives the title, banner and disclaimer. When guide turns null after the
 * last page, the screen finishes with RESULT_OK, the same result the back button sets.
 */
package com.zaltavan.videodownloader.ui.screen.guide

import androidx.activity.viewModels
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.ActivityHowToDownloadBinding
import com.zaltavan.videodownloader.extension.beGone
import com.zaltavan.videodownloader.extension.fadeVisible
import com.zaltavan.videodownloader.extension.loadBackgroundMatchScreenSize
import com.zaltavan.videodownloader.extension.loadByGlide
import com.zaltavan.videodownloader.extension.observeWithLifeCycle
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HowToDownloadActivity : Hilt_HowToDownloadActivity<ActivityHowToDownloadBinding>(ActivityHowToDownloadBinding::inflate) {
    private val vm: HowToDownloadViewModel by viewModels()

    override fun initView() {
        binding.root.loadBackgroundMatchScreenSize(R.drawable.bg_premium)
    }

    override fun handleEvent() {
        binding.btnBack.setOnSingleClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.btnNext.setOnClickListener { vm.nextPage() }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // An index from 0 to 3 selects exactly one dot; index 4 selects none, but that is also
        // when guide becomes null and the screen closes.
        observeWithLifeCycle(this, vm.guideIndex) { index ->
            binding.apply {
                dot0.requestLayout()
                dot1.requestLayout()
                dot2.requestLayout()
                dot3.requestLayout()
                dot0.isSelected = index == 0
                dot1.isSelected = index == 1
                dot2.isSelected = index == 2
                dot3.isSelected = index == 3
            }
        }
        observeWithLifeCycle(this, vm.guide) { guide ->
            // No guide left past the last page: close the screen
            if (guide == null) {
                setResult(RESULT_OK)
                finish()
                return@observeWithLifeCycle
            }
            // Hiding the title before fading it in makes the fade run again on every page change.
            binding.tvTitle.apply {
                beGone()
                fadeVisible(true)
                text = getString(guide.title)
            }
            // Pages with an image reload and fade in the banner. The disclaimer page has none, so
            // it hides the banner, shows layoutDisclaimer and relabels btnNext; the next tap then
            // moves past the list and closes the screen.
            if (guide.image != null) {
                binding.banner.apply {
                    loadByGlide(guide.image!!)
                    beGone()
                    fadeVisible(true)
                }
            } else {
                binding.banner.fadeVisible(false)
                binding.layoutDisclaimer.fadeVisible(true)
                binding.btnNext.text = getString(R.string.txt_got_it)
            }
        }
    }
}

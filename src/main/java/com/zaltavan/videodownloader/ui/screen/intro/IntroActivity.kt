/*
 * Runs the onboarding pager: a lazily built fragment list feeds the ViewPager2 adapter, and the
 * page callback reads the same list to hide the system bars on the full-screen ad page. Pages call
 * nextPage, onNextAdsFail or gotoNextScreen to advance, to skip a failed ad page, or to move on to
 * MainActivity.
 */
package com.zaltavan.videodownloader.ui.screen.intro

import android.content.Intent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.ActivityIntroBinding
import com.zaltavan.videodownloader.extension.hideSystemBars
import com.zaltavan.videodownloader.extension.isUpgraded
import com.zaltavan.videodownloader.extension.loadBackgroundMatchScreenSize
import com.zaltavan.videodownloader.extension.showStatusBar
import com.zaltavan.videodownloader.ui.adapter.ActivityViewpagerAdapter
import com.zaltavan.videodownloader.ui.base.BaseActivity
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.FirstOpenSharePre
import com.zaltavan.videodownloader.util.ZoomOutPageTransformer

class IntroActivity : BaseActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate) {

    /**
     * Index where the ad fragment is inserted. With the ad fragment, the pages run Onboarding1,
     * ad, Onboarding2, Onboarding3.
     */
    private val fullNativePos = 1
    /**
     * The last non-ad page that was selected. Selecting the ad page never overwrites it.
     */
    private var lastPos = 0

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // The full-screen native ad page hides the system bars; other pages show the status bar
            if (position == fullNativePos && fragments.getOrNull(position) is FullNativeIntroFragment) {
                this@IntroActivity.hideSystemBars()
            } else {
                lastPos = position
                this@IntroActivity.showStatusBar()
            }
            super.onPageSelected(position)
        }
    }
    private val fragments by lazy {
        val mList = arrayListOf<Fragment>(
            Onboarding1Fragment.newInstance(),
            Onboarding2Fragment.newInstance(),
            Onboarding3Fragment.newInstance()
        )
        // The ad page is added only for users who are not upgraded, and only when
        // Constants.isShowFullNativeIntroScreen is set.
        if (!isUpgraded() && Constants.isShowFullNativeIntroScreen) {
            mList.add(fullNativePos, FullNativeIntroFragment.newInstance())
        }
        mList
    }

    fun onNextAdsFail() {
        // Example: reaching the ad page from page 0 leaves lastPos at 0, so this jumps forward to
        // page 2. Swiping back to the ad page from page 2 leaves lastPos at 2, so this jumps to
        // page 0.
        if (lastPos > fullNativePos) {
            binding.vpIntro.setCurrentItem(0, true)
        } else {
            binding.vpIntro.setCurrentItem(2, true)
        }
    }

    fun nextPage() {
        binding.vpIntro.setCurrentItem(binding.vpIntro.currentItem + 1, true)
    }

    fun gotoNextScreen() {
        val intent = Intent(this, MainActivity::class.java)
        showInterAds(intent)
    }

    override fun initView() {
        binding.root.loadBackgroundMatchScreenSize(R.drawable.bg_premium)
        initViewpager()
    }

    private fun initViewpager() {
        binding.vpIntro.adapter = ActivityViewpagerAdapter(this, fragments)
        binding.vpIntro.setPageTransformer(ZoomOutPageTransformer())
        binding.vpIntro.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun handleEvent() {}

    override fun initData() {
        super.initData()
        // Set after the base setup, so this intro is recorded as seen.
        FirstOpenSharePre.isOpenedIntro = true
    }
}

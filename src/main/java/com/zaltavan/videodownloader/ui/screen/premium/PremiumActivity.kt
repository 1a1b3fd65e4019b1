/*
 * Shows the subscription screen with week, month and year plan views, tracks which plan id is
 * selected, and launches billing for that id from the subscribe button. Control setup starts the
 * billing client with two callbacks: one restarts the app at the splash screen and one fills the
 * plan views from a price map. Tapping a plan changes the selected id and redraws which view is
 * marked selected. Leaving the screen may first show a sale dialog, and opens the main screen only
 * when the screen was started with the FROM_INTRO extra.
 */
package com.zaltavan.videodownloader.ui.screen.premium

import android.content.Intent
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.ActivityPremiumBinding
import com.zaltavan.videodownloader.extension.loadBackgroundMatchScreenSize
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.base.BaseActivity
import com.zaltavan.videodownloader.ui.dialog.premium.DialogSale
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.SubscriptionSaleCountDown
import com.zaltavan.videodownloader.util.Utils
import com.zaltavan.videodownloader.util.premium.SubscriptionUtils
import java.util.concurrent.ConcurrentHashMap

class PremiumActivity :
    BaseActivity<ActivityPremiumBinding>(ActivityPremiumBinding::inflate) {
    /**
     * Product id of the selected plan; it starts on the monthly plan and is the id the subscribe
     * button passes to billing.
     */
    private var mSubKeySelected = "video_downloader_sub_month"

    override fun initControl() {
        super.initControl()
        setupBillingClient()
    }

    private fun setupBillingClient() {
        // The first lambda starts SplashActivity with CLEAR_TASK and NEW_TASK, dropping the task's
        // existing activities, and the second receives the price map.
        SubscriptionUtils.setupBillingClient(this, {
            startActivity(Intent(this@PremiumActivity, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            finish()
        }, {
            setPrice(it)
        })
    }

    /**
     * Each entry maps a product id to its display price, price code and numeric price value; ids
     * other than the three plan ids match no branch and are ignored.
     */
    private fun setPrice(prices: ConcurrentHashMap<String, Triple<String, String, Long>>) {
        prices.forEach { (id,data) ->
            val (price, priceCode, priceValue) = data
            when (id) {
                "video_downloader_sub_month" -> binding.spvSubMonth.apply {
                    subPrice = price
                    // The default price is computed from the numeric value with factor 0.5, then
                    // formatted with the entry's price code.
                    subPriceDefault = SubscriptionUtils.formatPrice(SubscriptionUtils.calcDefaultPrice(priceValue,0.5f), priceCode)
                    // The weekly figure passes 4 for the monthly plan, while the yearly plan
                    // passes 52.
                    subPriceByWeek = getString(
                        R.string.txt_per_week,
                        SubscriptionUtils.formatPrice(
                            SubscriptionUtils.calcPricePerWeek(
                                priceValue,
                                4
                            ), priceCode
                        )
                    )
                }
                "video_downloader_sub_year" -> binding.spvSubYear.apply {
                    subPrice = price
                    // With config option 3 the yearly plan gets no default price and setTagSaleOff
                    // is called instead.
                    if(Constants.appConfigOption != 3) {
                        subPriceDefault =
                            SubscriptionUtils.formatPrice(SubscriptionUtils.calcDefaultPrice(priceValue, 0.7f), priceCode)
                    }else{
                        setTagSaleOff("")
                    }
                    subPriceByWeek = getString(
                        R.string.txt_per_week,
                        SubscriptionUtils.formatPrice(
                            SubscriptionUtils.calcPricePerWeek(
                                priceValue,
                                52
                            ), priceCode
                        )
                    )

                }
                "video_downloader_sub_week" -> binding.spvSubWeek.subPrice = price
            }
        }
    }

    override fun initView() {
        binding.root.loadBackgroundMatchScreenSize(R.drawable.bg_premium)
        // Marks the starting plan as selected before any tap.
        updateStateSubViews()
    }

    private fun updateStateSubViews(){
        binding.apply {
            spvSubWeek.isSelected = mSubKeySelected == "video_downloader_sub_week"
            spvSubMonth.isSelected = mSubKeySelected == "video_downloader_sub_month"
            spvSubYear.isSelected = mSubKeySelected == "video_downloader_sub_year"
        }
    }

    override fun onBackPressedCallBack() {
        // The sale dialog appears only with config option 3 while the countdown is non-zero; its
        // action launches billing for the yearly plan.
        if(Constants.appConfigOption == 3){
            if(SubscriptionSaleCountDown.currentTimeCountDown != 0) {
                DialogSale {
                    SubscriptionUtils.launchBillingSub(this,"video_downloader_sub_year")
                }.show(this, cancelable = true, onDismiss = {
                    if(intent.getBooleanExtra("FROM_INTRO",false)){
                        startActivity(Intent(this, MainActivity::class.java))
                    }
                    finish()
                })
                // Returns so the exit below does not also run; the dialog's dismiss handler does
                // the same navigation and finish.
                return
            }
        }
        // Only a screen started with FROM_INTRO opens MainActivity before finishing.
        if(intent.getBooleanExtra("FROM_INTRO",false)){
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun handleEvent() {
        binding.apply {
            btnBack.setOnSingleClickListener {
                // Goes through the back dispatcher, the same path a system back press takes.
                this@PremiumActivity.onBackPressedDispatcher.onBackPressed()
            }
            linkTerm.setOnSingleClickListener {
                Utils.openLink(this@PremiumActivity, Constants.linkTermOfUse)
            }
            linkPrivacy.setOnSingleClickListener {
                Utils.openLink(this@PremiumActivity, Constants.linkPrivacy)
            }
            spvSubWeek.setOnClickListener {
                // Tapping the plan that is already selected returns early and skips the redraw.
                if (mSubKeySelected == "video_downloader_sub_week") return@setOnClickListener
                mSubKeySelected = "video_downloader_sub_week"
                updateStateSubViews()
            }
            spvSubMonth.setOnClickListener {
                if (mSubKeySelected == "video_downloader_sub_month") return@setOnClickListener
                mSubKeySelected = "video_downloader_sub_month"
                updateStateSubViews()
            }
            spvSubYear.setOnClickListener {
                if (mSubKeySelected == "video_downloader_sub_year") return@setOnClickListener
                mSubKeySelected = "video_downloader_sub_year"
                updateStateSubViews()
            }
            btnSubscribeNow.setOnSingleClickListener {
                // Buys whichever plan is selected at the moment of the tap.
                SubscriptionUtils.launchBillingSub(this@PremiumActivity, mSubKeySelected)
            }
        }
    }
}

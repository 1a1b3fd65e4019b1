/*
 * Shows a timed sale offer for the yearly subscription. Each time the dialog is shown, it starts a
 * countdown that writes hours, minutes and seconds into three text views and dismisses the dialog
 * when the countdown ends. Dismissing stops the countdown and drops it. Billing is set up only
 * when the dialog's context is a PremiumActivity; it fills the yearly plan view with the sale
 * price, a default price and a weekly price. A purchase reopens SplashActivity in a fresh task.
 * The Get it now button only calls the caller's callback, so starting the purchase flow is left to
 * the caller.
 */
package com.zaltavan.videodownloader.ui.dialog.premium

import android.content.Intent
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.LayoutDialogSaleBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.screen.premium.PremiumActivity
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.zaltavan.videodownloader.util.AppTracking
import com.zaltavan.videodownloader.util.SubscriptionSaleCountDown
import com.zaltavan.videodownloader.util.premium.SubscriptionUtils.calcDefaultPrice
import com.zaltavan.videodownloader.util.premium.SubscriptionUtils.calcPricePerWeek
import com.zaltavan.videodownloader.util.premium.SubscriptionUtils.formatPrice
import com.zaltavan.videodownloader.util.premium.SubscriptionUtils.setupBillingClient

class DialogSale(
    private val onLaunchBillingSub: () -> Unit
) : BaseDialog<LayoutDialogSaleBinding>(LayoutDialogSaleBinding::inflate) {

    /**
     * Set in onShowListener and cleared in onDismissListener, so it is null before the first show
     * and after each dismiss.
     */
    private var subscriptionSaleCountDown: SubscriptionSaleCountDown? = null

    override fun LayoutDialogSaleBinding.initViews() {

    }

    override fun LayoutDialogSaleBinding.handleEvents() {
        val binding = this
        binding.apply {
            btnClose.setOnClickListener {
                dismiss()
            }
            btnGetItNow.setOnClickListener {
                onLaunchBillingSub.invoke()
            }
        }
    }

    override fun LayoutDialogSaleBinding.onShowListener() {
        val binding = this
        // A new countdown is created on every show; the previous one was stopped and cleared on
        // dismiss.
        subscriptionSaleCountDown = SubscriptionSaleCountDown().apply {
            startCountDown(
                { _, formated ->
                    binding.apply {
                        tvHours.text = formated.first
                        tvMinutes.text = formated.second
                        tvSecond.text = formated.third
                    }
                },
                {
                    dismiss()
                }
            )
        }

        // If the context is not a PremiumActivity, no billing setup runs and the price fields of
        // spvSubYear are left unchanged.
        val activity = binding.root.context

        if (activity is PremiumActivity) {
            setupBillingClient(
                activity,
                onPurchasesUpdated = {
                    AppTracking.trackPurchased(activity, "popup_sale_70")
                    val intent = Intent(activity, SplashActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK clears the current task, so back
                        // navigation cannot return to the premium screen after a purchase.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    activity.startActivity(intent)
                    activity.finish()
                },
                onClientAllReadyConnected = {
                    it["video_downloader_sub_year"]?.let { pack ->
                        val subPrice = pack.first
                        // The triple holds the display price first, the currency code second and
                        // the numeric amount third; only the amount feeds the two derived prices.
                        val currencyCode = pack.second
                        val priceAmount = pack.third

                        // The amount and 0.7f go to calcDefaultPrice, and the result, formatted in
                        // the pack's currency, is shown as the default price.
                        val defaultPrice = calcDefaultPrice(priceAmount, 0.7f)
                            .formatPrice(currencyCode)

                        // The yearly amount and 52 go to calcPricePerWeek, and the formatted
                        // result is placed into the txt_per_week string.
                        val pricePerWeek =
                            activity.getString(
                                R.string.txt_per_week,
                                calcPricePerWeek(priceAmount, 52)
                                    .formatPrice(currencyCode)
                            )

                        binding.spvSubYear.apply {
                            this.subPrice = subPrice
                            subPriceDefault = defaultPrice
                            subPriceByWeek = pricePerWeek
                        }
                    }
                }
            )
        }
    }

    override fun LayoutDialogSaleBinding.onDismissListener() {
        // This pairs with the start in onShowListener; nulling the field lets the next show create
        // a new countdown.
        subscriptionSaleCountDown?.stopCountDown()
        subscriptionSaleCountDown = null
    }
}

/*
 * Offers two ways to unlock a download: watching an ad or subscribing. Each button hands off to a
 * caller callback and then closes the dialog. When the dialog is hosted in a DownloadActivity, it
 * also sets up billing. A completed purchase is tracked and restarts the app at the splash screen,
 * and the loaded prices fill in the weekly price label.
 */
package com.zaltavan.videodownloader.ui.dialog.unlock

import android.content.Intent
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.LayoutDialogUnlockToFreeDownloadBinding
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.screen.download.activities.DownloadActivity
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.zaltavan.videodownloader.util.AppTracking
import com.zaltavan.videodownloader.util.premium.SubscriptionUtils

class DialogUnlockToDownload(
    private val onWatchVideo: () -> Unit,
    private val onLaunchBillingSub: () -> Unit
) : BaseDialog<LayoutDialogUnlockToFreeDownloadBinding>(LayoutDialogUnlockToFreeDownloadBinding::inflate) {

    override fun LayoutDialogUnlockToFreeDownloadBinding.handleEvents() {
        btnWatchAds.setOnClickListener {
            onWatchVideo()
            dismiss()
        }

        btnLaunchBilling.setOnClickListener {
            onLaunchBillingSub()
            dismiss()
        }
    }

    override fun LayoutDialogUnlockToFreeDownloadBinding.initViews() {
        apply {
            val context = root.context
            // If the view's context is not a DownloadActivity, billing setup is skipped entirely
            // and the price label is left unchanged.
            val activity = (context as? DownloadActivity)
            if (activity != null) {
                SubscriptionUtils.setupBillingClient(
                    activity,
                    {
                        val intentSplash = Intent(context, SplashActivity::class.java)
                        AppTracking.trackPurchased(activity, "popup_unlock")
                        // Combining CLEAR_TASK with NEW_TASK drops the existing back stack, so the
                        // splash screen starts in a new task on its own. The finish call below
                        // also closes this activity.
                        intentSplash.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                        activity.startActivity(intentSplash)
                        activity.finish()
                    },
                    { priceMap ->
                        // update UI after load products
                        priceMap["video_downloader_sub_week"]?.let {
                            // Only the weekly subscription entry is read, and the first element of
                            // its pair is formatted into the per-week string. A missing key leaves
                            // the label unchanged.
                            tvPriceWeek.text = activity.getString(R.string.txt_per_week, it.first)
                        }
                    }
                )
            }

        }
    }
}

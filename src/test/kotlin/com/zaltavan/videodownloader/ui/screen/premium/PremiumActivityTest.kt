/*
 * Exercises PremiumActivity with no billing connection: plan selection, the toast when subscribing
 * fails, purchases fed directly into BillingHelper.onPurchasesUpdated, and the sale dialog shown
 * on back. setUp clears BillingHelper and resets the sale countdown, so state from one test does
 * not reach the next. Each check idles the main looper first, so posted handling has run.
 */
package com.zaltavan.videodownloader.ui.screen.premium

import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.cyrivia.ads.billing.BillingHelper
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.ui.screen.main.activities.MainActivity
import com.zaltavan.videodownloader.ui.screen.splash.SplashActivity
import com.zaltavan.videodownloader.ui.screen.tap
import com.zaltavan.videodownloader.util.SubscriptionSaleCountDown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    /**
     * setup takes the activity through create, start and resume; idling afterwards runs what those
     * steps posted.
     */
    private fun open(intent: Intent? = null): PremiumActivity {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Before
    fun setUp() {
        BillingHelper.clear()
        SubscriptionSaleCountDown.resetCountDown()
    }

    @Test
    fun plansStayUnpaidWithoutBillingAndAPurchaseRestartsUpgraded() {
        val activity = open()
        // Billing is unavailable here: the screen stays, with the monthly plan chosen.
        assertFalse(activity.isFinishing)
        val binding = activity.binding
        assertTrue(binding.spvSubMonth.isSelected)
        // After the yearly plan is tapped, it alone is selected, in week, month, year order.
        tap(binding.spvSubYear)
        assertEquals(listOf(false, false, true), listOf(binding.spvSubWeek, binding.spvSubMonth, binding.spvSubYear).map { it.isSelected })

        // No plan can be bought without prices from the billing service.
        tap(binding.btnSubscribeNow)
        assertEquals(activity.getString(R.string.text_launch_billing_sub_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(BillingHelper.isUpgraded())

        // Both updates share an OK result, so only the purchase state decides the outcome.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // purchaseState 0 is purchased, 4 pending.
        fun purchase(state: Int) = Purchase(
            """{"orderId":"GPA.1","packageName":"p","productId":"video_downloader_sub_year","purchaseTime":1,""" +
                """"purchaseState":$state,"purchaseToken":"t","acknowledged":true}""", "signature"
        )
        // A pending purchase, handed in as Play's listener would, leaves the screen open and the app unpaid.
        BillingHelper.onPurchasesUpdated(ok, listOf(purchase(4)))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BillingHelper.isUpgraded())
        // No activity was started, so the pending purchase caused no restart.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        BillingHelper.onPurchasesUpdated(ok, listOf(purchase(0)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BillingHelper.isUpgraded())
        // The completed purchase restarts at SplashActivity; the CLEAR_TASK bit, checked by
        // masking the flags, makes the new start replace the whole task.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWhileTheSaleRunsShowsTheSaleDialogThenLeavesToMain() {
        // Back is tapped while the sale runs, and the sale dialog opens instead of the screen
        // closing.
        val activity = open(Intent().putExtra("FROM_INTRO", true))
        tap(activity.binding.btnBack)
        val sale = ShadowDialog.getLatestDialog()
        assertTrue(sale.isShowing)
        assertFalse(activity.isFinishing)
        // Advances the looper clock 2 s so the countdown ticks while the dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(SubscriptionSaleCountDown.currentTimeCountDown < SubscriptionSaleCountDown.MAX_TIME_COUNT_DOWN)
        // The minutes field follows the countdown, reading 29 once it has dropped below the
        // maximum.
        assertEquals("29", sale.findViewById<android.widget.TextView>(R.id.tvMinutes).text)

        // Closing the sale dialog moves on to MainActivity and finishes this screen.
        tap(sale.findViewById(R.id.btnClose))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}

/*
 * Runs a sale countdown that ticks once per second and reports the remaining seconds along with
 * zero-padded hour, minute and second strings. The remaining time is kept in the companion object
 * rather than on the instance, so a new instance resumes where the last one stopped until
 * resetCountDown() is called. Callers should call stopCountDown() to cancel the timer when they no
 * longer need updates.
 */
package com.zaltavan.videodownloader.util

import android.os.CountDownTimer
import java.util.Locale
import kotlin.Triple

class SubscriptionSaleCountDown {
    private var countDownTimer: CountDownTimer? = null

    fun startCountDown(
        onTick: (Int, Triple<String, String, String>) -> Unit,
        onFinish: () -> Unit
    ) {
        // Cancelling any earlier timer first keeps only one timer updating the shared counter.
        stopCountDown()
        // The duration comes from the shared counter, so the default of 1800 seconds gives
        // 1,800,000 ms with ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(currentTimeCountDown * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 1,799,400 ms becomes 1799 seconds.
                currentTimeCountDown = (millisUntilFinished / 1000L).toInt()
                val currentTime = formatSecondsToHms(currentTimeCountDown)
                onTick.invoke(currentTimeCountDown, currentTime)
            }

            override fun onFinish() {
                currentTimeCountDown = 0
                onFinish.invoke()
            }

        }
        countDownTimer?.start()
    }

    fun stopCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        const val MAX_TIME_COUNT_DOWN = 30 * 60 // 30 minutes
        /**
         * This value is shared by every instance and lasts for the lifetime of the process.
         */
        var currentTimeCountDown = MAX_TIME_COUNT_DOWN

        // Function to reset the current time count down to the maximum value.
        fun resetCountDown() {
            currentTimeCountDown = MAX_TIME_COUNT_DOWN
        }

        // Function to format total seconds into hours, minutes, and seconds.
        fun formatSecondsToHms(seconds: Int): Triple<String, String, String> {
            // For example, 1799 seconds gives 0 hours, 29 minutes and 59 seconds, formatted as
            // "00", "29" and "59".
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60

            val formattedHours = String.format(Locale.getDefault(), "%02d", hours)
            val formattedMinutes = String.format(Locale.getDefault(), "%02d", minutes)
            val formattedSeconds = String.format(Locale.getDefault(), "%02d", remainingSeconds)

            return Triple(formattedHours, formattedMinutes, formattedSeconds)
        }
    }
}

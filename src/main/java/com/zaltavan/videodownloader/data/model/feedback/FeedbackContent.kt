/*
 * Pairs each feedback choice's event name with its string resource; the companion keeps the fixed
 * list of choices.
 */
package com.zaltavan.videodownloader.data.model.feedback

import androidx.annotation.StringRes
import com.zaltavan.videodownloader.R

/**
 * One choice of the feedback dialog; the "other" choice asks for free text.
 */
data class FeedbackContent(val event: String, @StringRes val content: Int, val isOtherOption: Boolean = false) {
    companion object {
        /**
         * Five entries in a fixed order; only the last sets isOtherOption, and each event suffix
         * matches its string's number.
         */
        val feedbacks = listOf(
            FeedbackContent("feedback_content_1", R.string.txt_feedback_content_1),
            FeedbackContent("feedback_content_2", R.string.txt_feedback_content_2),
            FeedbackContent("feedback_content_3", R.string.txt_feedback_content_3),
            FeedbackContent("feedback_content_4", R.string.txt_feedback_content_4),
            FeedbackContent("feedback_content_5", R.string.txt_feedback_content_5, isOtherOption = true),
        )
    }
}

/*
 * Collects feedback: the user picks reasons from a list and, if an other option is among them,
 * types free text. Every item click and every text change calls updateStateViews. That method
 * shows the text field only while an other option is selected. It enables Send when at least one
 * reason is picked and, with other selected, the trimmed text is not blank. Send builds a message
 * from the selection and the text, hands it to Utils.sendEmail, then dismisses.
 */
package com.zaltavan.videodownloader.ui.dialog.rate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltavan.videodownloader.data.model.feedback.FeedbackContent
import com.zaltavan.videodownloader.databinding.LayoutDialogFeedbackBinding
import com.zaltavan.videodownloader.extension.setOnSingleClickListener
import com.zaltavan.videodownloader.ui.dialog.base.BaseDialog
import com.zaltavan.videodownloader.ui.dialog.feedback.FeedbackAdapter
import com.zaltavan.videodownloader.util.Utils

class DialogFeedback : BaseDialog<LayoutDialogFeedbackBinding>(LayoutDialogFeedbackBinding::inflate) {

    /**
     * One adapter instance serves the list, updateStateViews and the send handler, so all three
     * read the same selection.
     */
    private val feedbackContentAdapter by lazy { FeedbackAdapter() }

    override fun LayoutDialogFeedbackBinding.initViews() {
        val binding = this
        // Called before any interaction so Send and the text field match the current selection
        // from the start.
        updateStateViews(binding)
        binding.rvFeedbackContent.apply {
            feedbackContentAdapter.submitList(FeedbackContent.feedbacks)
            feedbackContentAdapter.setOnItemClickListener { _, _ ->
                updateStateViews(binding)
            }

            adapter = feedbackContentAdapter
            layoutManager = LinearLayoutManager(binding.root.context)
            // With no item animator, rows redrawn after a selection change do not animate.
            itemAnimator = null
            isNestedScrollingEnabled = false
        }

        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rechecked on every keystroke so Send follows whether the typed text is blank.
                updateStateViews(binding)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun updateStateViews(binding: LayoutDialogFeedbackBinding) {
        val isEnable: Boolean
        val selectedItems = feedbackContentAdapter.selectedItems()
        val containOtherOption = selectedItems.find { it.isOtherOption } != null
        val canSend = binding.edContent.text.toString().trim().isNotEmpty()

        isEnable = if (containOtherOption) {
            binding.edContent.visibility = View.VISIBLE
            // Example: other selected and only spaces typed gives canSend false, so Send stays
            // disabled.
            selectedItems.isNotEmpty() && canSend
        } else {
            binding.edContent.visibility = View.GONE
            selectedItems.isNotEmpty()
        }

        binding.btnSend.also {
            it.isEnabled = isEnable

            if (isEnable) {
                it.alpha = 1f
            } else {
                // A disabled Send is also dimmed to 30% opacity.
                it.alpha = 0.3f
            }
        }
    }

    override fun LayoutDialogFeedbackBinding.handleEvents() {
        val binding = this
        binding.btnSend.setOnSingleClickListener {
            val context = binding.root.context
            val feedbackContent = Utils.getFeedbackContent(
                context = context,
                selectedItems = feedbackContentAdapter.selectedItems().toList(),
                other = binding.edContent.text.toString().trim()
            )
            Utils.sendEmail(context, feedbackContent)
            dismiss()
        }
    }
}

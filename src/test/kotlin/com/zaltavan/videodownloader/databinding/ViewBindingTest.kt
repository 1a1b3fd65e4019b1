package com.zaltavan.videodownloader.databinding

import android.view.LayoutInflater
import com.zaltavan.videodownloader.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {

    @Test
    fun confirmDialogLayoutInflatesAndBindsItsViews() {
        val binding = LayoutDialogConfirmBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertEquals(R.id.tvTitle, binding.tvTitle.id)
        assertEquals("Cancel", binding.btnCancel.text.toString())
        assertEquals("OK", binding.btnOk.text.toString())
    }
}

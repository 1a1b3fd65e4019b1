/*
 * Builds a settings row by inflating its layout into itself and then reading the SettingView XML
 * attributes. Those attributes set the title, the subtitle, the leading icon and whether the
 * trailing icon shows. Title and subtitle can also be changed later through their setters, which
 * store the value and push it into the bound views.
 */
package com.zaltavan.videodownloader.widget.customview.settingview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.LayoutSettingViewBinding

class SettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Null until the init block inflates the layout; the setters use safe calls, so an assignment
     * before that only stores the value.
     */
    private var binding: LayoutSettingViewBinding? = null

    var title: String = ""
        set(value) {
            field = value
            binding?.tvTitle?.text = value
        }

    var subtitle: String = ""
        set(value) {
            field = value
            // An empty subtitle hides its view with GONE so it takes no space, and any non-empty
            // text shows it.
            binding?.tvSubtitle?.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            binding?.tvSubtitle?.text = value
        }

    init {
        val inflater = LayoutInflater.from(context)
        // Must run before initViews, otherwise the title and subtitle setters called there would
        // find no binding and the views would stay blank.
        binding = LayoutSettingViewBinding.inflate(inflater, this, true)
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingView)
        try {
            // A missing attribute gives null, which orEmpty turns into an empty string; for the
            // subtitle that hides its view.
            title = typedArray.getString(R.styleable.SettingView_svTitle).orEmpty()

            subtitle = typedArray.getString(R.styleable.SettingView_svSubtitle).orEmpty()

            val iconResId = typedArray.getDrawable(R.styleable.SettingView_svIcon)
            binding?.ivIcon?.setImageDrawable(iconResId)

            // Defaults to true, so the trailing icon shows unless the attribute sets false.
            val isShowIconEnd =
                typedArray.getBoolean(R.styleable.SettingView_isShowIconEnd, true)
            binding?.ivIconEnd?.visibility = if (isShowIconEnd) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            // If one read throws, the attributes after it in this block are not applied.
            e.printStackTrace()
        } finally {
            // Runs whether or not reading failed, so the TypedArray is recycled on every path.
            typedArray.recycle()
        }
    }
}

/*
 * Shows one subscription option card, inflating its layout into itself. It fills the title, three
 * price lines and a sale tag from the SubPremiumView XML attributes. When selection changes, it
 * recolors its root's stroke and background. Each price setter and setTagSaleOff hide their text
 * view for an empty string and show it otherwise. The setters only reach the views once the init
 * block has assigned the binding.
 */
package com.zaltavan.videodownloader.widget.customview.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zaltavan.videodownloader.R
import com.zaltavan.videodownloader.databinding.LayoutSubPremiumViewBinding

class SubPremiumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Null until init inflates the layout; the safe calls in the setters and in setSelected do
     * nothing while it is null.
     */
    private var binding: LayoutSubPremiumViewBinding? = null

    var title: String = ""
        set(value) {
            field = value
            binding?.tvTitle?.text = value
        }

    var subPriceByWeek: String = ""
        set(value) {
            field = value
            // For example, subPriceByWeek = "" sets the view to GONE, and any non-empty text sets
            // it to VISIBLE with that text.
            binding?.tvSubPriceByWeek?.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            binding?.tvSubPriceByWeek?.text = value
        }

    var subPrice: String = ""
        set(value) {
            field = value
            binding?.tvSubPrice?.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            binding?.tvSubPrice?.text = value
        }

    var subPriceDefault: String = ""
        set(value) {
            field = value
            binding?.tvSubPriceDefault?.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            binding?.tvSubPriceDefault?.text = value
        }

    init {
        val inflater = LayoutInflater.from(context)
        // Must come before initViews so the setters called there can write into the inflated
        // views.
        binding = LayoutSubPremiumViewBinding.inflate(inflater, this, true)
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubPremiumView)
        try {
            title = typedArray.getString(R.styleable.SubPremiumView_spvTitle).orEmpty()

            subPrice = typedArray.getString(R.styleable.SubPremiumView_spvSubPrice).orEmpty()

            subPriceByWeek = typedArray.getString(R.styleable.SubPremiumView_spvSubPriceByWeek).orEmpty()

            subPriceDefault = typedArray.getString(R.styleable.SubPremiumView_spvSubPriceDefault).orEmpty()

            // The sale tag has no backing property; it is read here and passed straight to
            // setTagSaleOff, so an absent attribute hides the tag.
            val saleOff= typedArray.getString(R.styleable.SubPremiumView_spvSaleOff).orEmpty()
            setTagSaleOff(saleOff)

        } catch (e: Exception) {
            // A failing read skips the remaining attribute assignments, leaving those fields at
            // their defaults.
            e.printStackTrace()
        } finally {
            // Always returns the TypedArray, even after an exception.
            typedArray.recycle()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // isSelected already holds the new state because super ran first. When selected, the
        // stroke is a two-color gradient; when not, white_100 is passed twice, which gives one
        // flat color.
        val (colorStroke1, colorStroke2) = if (isSelected) {
            R.color.color_gradient_start to R.color.color_gradient_end
        } else {
            R.color.white_100 to R.color.white_100
        }

        // The background follows the same rule, using the translucent gradient pair when selected
        // or black_500 twice when not.
        val (colorBackground1, colorBackground2) = if (isSelected) {
            R.color.color_gradient_start_trans to R.color.color_gradient_end_trans
        } else {
            R.color.black_500 to R.color.black_500
        }

        // Color resource ids are turned into color ints with ContextCompat before they are handed
        // to the root view.
        binding?.root?.setStrokeColors(
            ContextCompat.getColor(context, colorStroke1),
            ContextCompat.getColor(context, colorStroke2),
        )
        binding?.root?.setBackgroundColors(
            ContextCompat.getColor(context, colorBackground1),
            ContextCompat.getColor(context, colorBackground2),
        )
    }

    /**
     * Public so callers can change or clear the tag after inflation; passing an empty string hides
     * it.
     */
    fun setTagSaleOff(saleOff: String) {
        binding?.tvTagSaleOff?.visibility = if(saleOff.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.tvTagSaleOff?.text = saleOff
    }
}

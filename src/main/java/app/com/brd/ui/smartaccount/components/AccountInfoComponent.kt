/*
 * Fills a reusable account-detail row (icon, label and value) from a view binding and switches the
 * row's visibility. The constructor arguments are applied once in init, and setAccountInfo can
 * later re-bind the same views with new data. When copy is on, tapping the value copies the string
 * captured at bind time.
 */
package app.com.brd.ui.smartaccount.components

import android.view.View
import androidx.annotation.DrawableRes
import app.com.brd.R
import app.com.brd.databinding.LayoutDisplayAccountDetailBinding
import com.veldarex.shared.extensions.copyToClipboard

class AccountInfoComponent(
    private val binding: LayoutDisplayAccountDetailBinding,
    @DrawableRes private val iconRes: Int,
    private val label: String,
    private val value: String,
    private val showCopy: Boolean = false
) {

    init {
        setAccountInfo(iconRes, label, value, showCopy)
    }

    fun setAccountInfo(
        @DrawableRes iconRes: Int,
        label: String,
        value: String,
        showCopy: Boolean = false
    ) {
        binding.apply {
            iconAccount.setImageResource(iconRes)
            tvLabel.text = label
            tvValue.text = value

            if (showCopy) {
                tvValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.button_copy, 0)
                tvValue.setOnClickListener { root.context.copyToClipboard(value) }
            } else {
                // Clearing both the trailing drawable and the click listener means a row that
                // showed copy before keeps no copy icon or handler that would copy a previous
                // value.
                tvValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvValue.setOnClickListener(null)
            }
        }
    }

    fun show() {
        binding.root.visibility = View.VISIBLE
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }
}

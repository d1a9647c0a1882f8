/*
 * Binds MenuItem entries to sub-menu rows, setting each row's icon and name and sending taps to
 * onItemClick. A card entry animation plays on each bind, but only once a Lifecycle has been
 * assigned. Rows count as the same item when their hashCodes match, and as unchanged when they are
 * equal.
 */
package com.veldarex.billsandpayments.presentation.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.veldarex.billsandpayments.databinding.BnpItemSubMenuBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.billmanagement.MenuItem
import com.veldarex.shared.extensions.setSingleClickListener

class BillsAndPaymentsMenuAdapter(
    private val onItemClick: (MenuItem) -> Unit
) : BaseListAdapter<MenuItem, BnpItemSubMenuBinding>(
    inflate = BnpItemSubMenuBinding::inflate,
    areItemsSame = { o, n -> o.hashCode() == n.hashCode() },
    areContentsSame = { o, n -> o == n }
) {

    // Must be set before rows bind for the animation to run; while null, rows bind without
    // animating.
    var lifeCycle: Lifecycle? = null

    override fun onBindData(
        binding: BnpItemSubMenuBinding,
        item: MenuItem,
        position: Int
    ) = binding.setup(item)

    private fun BnpItemSubMenuBinding.setup(item: MenuItem) {
        ivIcon1.setImageResource(item.iconResId)
        tvName1.setText(item.subMenuName)
        // The listener is replaced on every bind, so a recycled row reports its current item
        // rather than an earlier one.
        cvPaymentSubMenu.setSingleClickListener { onItemClick(item) }

        // This runs on every bind, so a row that scrolls back into view animates again.
        buildInAnimation(root)
    }

    private fun buildInAnimation(root: ConstraintLayout) {
        lifeCycle?.let {
            Animations(it).inAnim(
                arrayListOf(
                    AnimModel(root, ComponentAnimation.CARD)
                )
            )
        }
    }
}

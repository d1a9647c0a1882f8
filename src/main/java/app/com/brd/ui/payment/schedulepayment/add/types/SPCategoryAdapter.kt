/*
 * Binds rows that each show a title from a string resource and an icon from an image resource, and
 * passes the bound item to the click callback when its card is tapped. The list diff matches rows
 * by title resource id and then checks full item equality, and an entry animation runs on each
 * bind once a lifecycle is set.
 */
package app.com.brd.ui.payment.schedulepayment.add.types

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.com.brd.databinding.ItemSpCategoryBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.extensions.setSingleClickListener

class SPCategoryAdapter(
    private val onItemClick: (SPCategoryModel) -> Unit
) : BaseListAdapter<SPCategoryModel, ItemSpCategoryBinding>(
    ItemSpCategoryBinding::inflate,
    { oldItem, newItem -> oldItem.titleResId == newItem.titleResId },
    { oldItem, newItem -> oldItem == newItem }
) {
    var lifeCycle: Lifecycle? = null

    override fun onBindData(binding: ItemSpCategoryBinding, item: SPCategoryModel, position: Int) {
        binding.text.text = binding.root.context.getString(item.titleResId)
        binding.icon.setImageResource(item.iconResId)

        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        binding.cvContainer.setSingleClickListener {
            onItemClick.invoke(item)
        }

        // This runs on every bind, so rows that scroll back into view animate again.
        buildInAnimation(binding.root)
    }

    // Plays the card entry animation only once a lifecycle has been attached
    private fun buildInAnimation(view: android.view.View) {
        lifeCycle?.let {
            // A new Animations helper is built from the current lifecycle on each call.
            Animations(it).inAnim(
                arrayListOf(AnimModel(view, ComponentAnimation.CARD))
            )
        }
    }
}

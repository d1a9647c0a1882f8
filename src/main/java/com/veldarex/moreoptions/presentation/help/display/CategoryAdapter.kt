/*
 * Binds help categories into list rows: each row shows a title from a string resource and an icon,
 * sends taps on its card to the callback, and plays a card entrance animation once a lifecycle is
 * set. Rows are matched by title resource ID, so two categories sharing one are treated as the
 * same item.
 */
package com.veldarex.moreoptions.presentation.help.display

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.veldarex.moreoptions.databinding.ItemHelpCategoryBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.extensions.setSingleClickListener

class CategoryAdapter(
    private val onItemClick: (model: HelpCategoryModel) -> Unit,
) : BaseListAdapter<HelpCategoryModel, ItemHelpCategoryBinding>(
    inflate = ItemHelpCategoryBinding::inflate,
    areItemsSame = { oldItem, newItem ->
        oldItem.titleResId == newItem.titleResId
    },
    areContentsSame = { oldItem, newItem ->
        oldItem == newItem
    }
) {
    // Must be assigned before rows bind for animations to run; while null, rows bind without
    // animating.
    var lifeCycle: Lifecycle? = null

    override fun onBindData(binding: ItemHelpCategoryBinding, model: HelpCategoryModel, position: Int) {
        binding.text.text = binding.root.context.getString(model.titleResId)

        binding.icon.setImageResource(model.iconResId)

        with(binding.cvContainer) {
            // Set again on each bind, so a recycled row reports the model it currently shows.
            setSingleClickListener {
                onItemClick(model)
            }
        }

        with(binding.root) {
            // Runs on every bind, including when a recycled row is rebound.
            buildInAnimation(this)
        }
    }

    private fun buildInAnimation(view: View) {
        lifeCycle?.let { lifecycle ->
            Animations(lifecycle).run {
                inAnim(
                    arrayListOf(
                        AnimModel(
                            view,
                            ComponentAnimation.CARD
                        )
                    )
                )
            }
        }
    }
}

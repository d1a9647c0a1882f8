/*
 * Renders selected filter values as removable chips labelled with the second element of each pair;
 * tapping the remove icon hands that pair to onRemoveClick.
 */
package com.elnorel.v2.presentation.mybugs.adapter

import com.elnorel.bugreport.databinding.FiItemRemovableFilterBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiIncreaseHitArea

class RemovableFilterAdapter :
    BaseAdapter<Pair<String, String>, FiItemRemovableFilterBinding>(
        FiItemRemovableFilterBinding::class.java
    ) {

    var onRemoveClick: ((Pair<String, String>) -> Unit)? = null

    override fun bindViewOnAssetBased(
        position: Int,
        item: Pair<String, String>,
        holder: BaseAdapter<Pair<String, String>, FiItemRemovableFilterBinding>.BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.run {
            // The callback is read when the icon is tapped, not at bind time, so reassigning it
            // later also applies to chips already shown.
            ivRemove.setOnClickListener { onRemoveClick?.invoke(item) }
            ivRemove.fiIncreaseHitArea()
            tvName.text = item.second
        }
    }
}

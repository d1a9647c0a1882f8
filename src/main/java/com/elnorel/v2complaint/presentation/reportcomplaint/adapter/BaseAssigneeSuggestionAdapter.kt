/*
 * Base class for assignee suggestion lists. Subclasses fill their own row layout after calling
 * this bind, which makes the whole row clickable and reports the tapped assignee with its position
 * at click time.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import androidx.viewbinding.ViewBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.extensions.fiOnClick

open class BaseAssigneeSuggestionAdapter<V : ViewBinding>(
    clazz: Class<*>, private val onAssigneeClick: (Assignee, Int) -> Unit
) : BaseAdapter<Assignee, V>(clazz) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: Assignee,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.root.fiOnClick {
            onAssigneeClick(item, holder.bindingAdapterPosition)
        }
    }
}

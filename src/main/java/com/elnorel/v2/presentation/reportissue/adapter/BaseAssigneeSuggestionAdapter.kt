/*
 * Shared base for the assignee suggestion lists that makes the whole row clickable and passes the
 * tapped Assignee and its current position to the callback. Subclasses call super to get this
 * listener before filling their own views.
 */
package com.elnorel.v2.presentation.reportissue.adapter

import androidx.viewbinding.ViewBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.extensions.fiOnClick

open class BaseAssigneeSuggestionAdapter<V : ViewBinding>(
    clazz: Class<*>,
    private val onAssigneeClick: (Assignee, Int) -> Unit,
) : BaseAdapter<Assignee, V>(clazz) {

    override fun bindViewOnAssetBased(position: Int, dataItem: Assignee, holder: BaseViewHolder) {
        super.bindViewOnAssetBased(position, dataItem, holder)
        holder.binding.root.fiOnClick {
            onAssigneeClick(dataItem, holder.bindingAdapterPosition)
        }
    }
}

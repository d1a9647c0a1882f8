/*
 * Lists the user's bugs, one row each with a status icon, title, description and counts of tags,
 * assignees and attachments; tapping a row passes its MyBug to onMyBugClick. A progress view
 * appears in the last row while isPageLoading is true.
 */
package com.elnorel.v2.presentation.mybugs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.bugreport.databinding.FiItemMyBugBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisible

class MyBugAdapter(
    val onMyBugClick: (MyBug) -> Unit
) : ListAdapter<MyBug, MyBugAdapter.FilterViewHolder>(BaseAdapter.DiffCallBack()) {

    /**
     * Setting this rebinds only the last row, the one row whose progress view depends on it.
     */
    var isPageLoading = false
        set(value) {
            field = value
            notifyItemChanged(itemCount - 1)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FiItemMyBugBinding.inflate(inflater, parent, false)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class FilterViewHolder(
        val binding: FiItemMyBugBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bug: MyBug) {
            binding.run {
                // With 20 items and loading on, only position 19 shows progress; every other row
                // hides it, so a recycled holder does not carry the indicator over.
                if (isPageLoading && bindingAdapterPosition == itemCount - 1) {
                    progress.fiVisible()
                } else {
                    progress.fiGone()
                }
                ivStatus.setImageResource(bug.statusIcon)
                tvTitle.text = bug.bugTitle
                tvDescription.text = bug.description
                tvTags.text = bug.tagsCount.toString()
                tvAssignee.text = bug.assigneeCount.toString()
                tvScreenshots.text = bug.attachmentCount.toString()
                root.fiOnClick {
                    onMyBugClick(bug)
                }
            }
        }
    }
}

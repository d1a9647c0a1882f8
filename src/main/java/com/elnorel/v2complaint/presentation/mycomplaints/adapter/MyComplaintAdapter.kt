/*
 * Lists the user's complaints, one row each, with a status icon, title, description and three
 * counts. A tap on a row sends its model to onMyBugClick. The isPageLoading flag shows a progress
 * indicator on the last row only.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.complaint.databinding.FiItemMyComplaintBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisible
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel

internal class MyComplaintAdapter(
    private val onMyBugClick: (MyComplaintModel) -> Unit,
) : ListAdapter<MyComplaintModel, MyComplaintAdapter.FilterViewHolder>(BaseAdapter.DiffCallBack()) {

    /**
     * The setter asks the adapter to rebind only the last row. For example, with 20 items row 19
     * is rebound, and its bind shows or hides the progress indicator.
     */
    var isPageLoading: Boolean = false
        set(value) {
            field = value
            notifyItemChanged(itemCount - 1)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FiItemMyComplaintBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class FilterViewHolder(val binding: FiItemMyComplaintBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MyComplaintModel) {
            val binding = this.binding

            with(binding) {
                // The progress indicator is shown only when loading is on and this row is at the
                // last position. Every other row hides it, which resets reused rows.
                if (this@MyComplaintAdapter.isPageLoading && bindingAdapterPosition == itemCount - 1) {
                    progress.fiVisible()
                } else {
                    progress.fiGone()
                }

                ivStatus.setImageResource(data.statusIcon)
                tvTitle.setText(data.bugTitle)
                tvDescription.setText(data.description)
                // The counts are turned into strings first. setText with an Int would treat the
                // number as a resource id.
                tvTags.setText(data.tagsCount.toString())
                tvAssignee.setText(data.assigneeCount.toString())
                tvScreenshots.setText(data.attachmentCount.toString())

                // The click lambda holds this bind's data, so a reused row reports its current
                // model.
                root.fiOnClick { this@MyComplaintAdapter.onMyBugClick(data) }
            }
        }
    }
}

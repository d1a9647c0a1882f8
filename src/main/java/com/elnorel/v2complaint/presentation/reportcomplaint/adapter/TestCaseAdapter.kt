/*
 * Shows test case IDs as removable chips, black with white text when selected and grey with black
 * text otherwise. Removal is reported by the test case ID string, not by position or by object.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.adapter

import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemRemovableTextBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.TestCase
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetTextColorCompat

class TestCaseAdapter(
    private val onRemoveTestCase: (String) -> Unit
) : BaseAdapter<TestCase, FiItemRemovableTextBinding>(FiItemRemovableTextBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: TestCase,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        with(holder.binding) {
            tvName.text = item.testCaseId
            // Both branches set the background and the text colour together, because the row may
            // be recycled from an item with the opposite selection state.
            if (item.isSelected) {
                root.fiSetBackgroundTint(R.color.fi_black)
                tvName.fiSetTextColorCompat(R.color.fi_white)
            } else {
                root.fiSetBackgroundTint(R.color.Grey_030)
                tvName.fiSetTextColorCompat(R.color.fi_black)
            }
            ivRemove.setOnClickListener {
                onRemoveTestCase(item.testCaseId)
            }
        }
    }
}

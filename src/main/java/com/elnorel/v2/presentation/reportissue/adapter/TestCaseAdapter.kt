/*
 * Shows test cases as removable chips labeled by testCaseId. The selected chip has inverted
 * colors: a black background with white text, against light grey with black text for the others.
 * Removal reports only the testCaseId string, not the item or its position.
 */
package com.elnorel.v2.presentation.reportissue.adapter

import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiItemRemovableTextBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.TestCase
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetTextColorCompat

class TestCaseAdapter(private val onRemoveTestCase: (String) -> Unit) :
    BaseAdapter<TestCase, FiItemRemovableTextBinding>(FiItemRemovableTextBinding::class.java) {

    override fun bindViewOnAssetBased(position: Int, dataItem: TestCase, holder: BaseViewHolder) {
        super.bindViewOnAssetBased(position, dataItem, holder)
        holder.binding.apply {
            tvName.text = dataItem.testCaseId
            // Both branches set the background and the text color, so a recycled chip never keeps
            // the colors of the item it showed before.
            if (dataItem.isSelected) {
                root.fiSetBackgroundTint(R.color.fi_black)
                tvName.fiSetTextColorCompat(R.color.fi_white)
            } else {
                root.fiSetBackgroundTint(R.color.Grey_030)
                tvName.fiSetTextColorCompat(R.color.fi_black)
            }
            ivRemove.setOnClickListener {
                onRemoveTestCase(dataItem.testCaseId)
            }

        }
    }
}

/*
 * Adds a vertical divider to a RecyclerView using the filter item divider drawable, optionally
 * drawing it after the last row.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.extensions

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elnorel.complaint.R
import com.elnorel.shared.utils.DividerItemDecoration

fun RecyclerView.addFilterDivider(showLast :Boolean = true) {
    // 1 = vertical orientation
    val divider = DividerItemDecoration(context, 1, showLast)
    ContextCompat.getDrawable(
        context,
        R.drawable.fi_filter_item_divider)?.let { divider.drawable = it }
    addItemDecoration(divider)
}

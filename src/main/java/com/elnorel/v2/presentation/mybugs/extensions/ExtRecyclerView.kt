/*
 * Adds a divider decoration to a RecyclerView that uses the filter-item divider drawable, and
 * passes showLastDivider straight through to the decoration.
 */
package com.elnorel.v2.presentation.mybugs.extensions

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.bugreport.R
import com.elnorel.shared.utils.DividerItemDecoration

internal fun RecyclerView.addFilterDivider(showLastDivider: Boolean = true) {
    addItemDecoration(
        DividerItemDecoration(context, 1, showLastDivider)
            .apply {
                // If the drawable lookup returns null, setDrawable is skipped and the decoration
                // keeps its own default.
                ContextCompat.getDrawable(context, R.drawable.fi_filter_item_divider)?.let {
                    setDrawable(it)
                }
            }
    )
}

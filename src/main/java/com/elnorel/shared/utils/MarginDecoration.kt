/*
 * Adds fixed pixel margins around RecyclerView items, read once from dimension resources when the
 * decoration is built. Every item gets the horizontal margin on both sides and the vertical margin
 * below it, and only position 0 also gets it above.
 */
package com.elnorel.shared.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.shared.R

class MarginDecoration(
    context: Context,
    @DimenRes horizontalMarginDimen: Int = R.dimen.no_spacing,
    @DimenRes verticalMarginDimen: Int = R.dimen.no_spacing,
) : RecyclerView.ItemDecoration() {
    private val horizontalMarginInPx: Int =
        context.resources.getDimension(horizontalMarginDimen).toInt()
    private val verticalMarginInPx: Int =
        context.resources.getDimension(verticalMarginDimen).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        outRect.left = horizontalMarginInPx
        outRect.right = horizontalMarginInPx

        // With a 16px vertical margin, the first item gets 16 top and 16 bottom, later items get
        // 16 bottom only, so the gaps between items stay 16 rather than 32.
        if (position == 0) {
            outRect.top = verticalMarginInPx
            outRect.bottom = verticalMarginInPx
        } else {
            outRect.bottom = verticalMarginInPx
        }
    }
}

/*
 * Tunes a ViewPager2's first child, its RecyclerView, to remove overscroll glow or to let
 * neighbouring pages peek in from both sides through unclipped padding and MarginPageTransformer.
 */
package com.elnorel.shared.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

internal fun ViewPager2.fiRemoveHorizontalOverscroll() {
    val v = getChildAt(0)
    if (v is RecyclerView) {
        v.overScrollMode = View.OVER_SCROLL_NEVER
    }
}

internal fun ViewPager2.fiSetPreviewBothSide(
    paddingRes: Int, pageMarginRes: Int,
) {
    clipChildren = false
    clipToPadding = false

    // Two offscreen pages on each side keep the peeking neighbours laid out.
    offscreenPageLimit = 2
    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    // getDimension gives pixels as a float, and toInt truncates, so 12.7px becomes 12.
    resources.getDimension(paddingRes).toInt().also {
        setPadding(it, 0, it, 0)
    }
    resources.getDimension(pageMarginRes).toInt().also {
        setPageTransformer(MarginPageTransformer(it))
    }
}


internal fun ViewPager2.fiSetPreviewBothSideNew(
    paddingRes: Int, pageMarginRes: Int,
) {
    val rvPager = getChildAt(0) as RecyclerView
    rvPager.clipToPadding = false
    rvPager.clipChildren = false
    offscreenPageLimit = 2
    // Padding goes on the RecyclerView, not the pager, so side pages draw into it.
    rvPager.resources.getDimension(paddingRes).toInt().also {
        rvPager.setPadding(it, 0, it, 0)
    }

    rvPager.resources.getDimension(pageMarginRes).toInt().also {
        setPageTransformer(MarginPageTransformer(it))
    }
}

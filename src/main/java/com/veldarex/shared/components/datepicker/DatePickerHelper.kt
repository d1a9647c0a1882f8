/*
 * Keeps RecyclerView date wheels centered on a chosen item. The lists repeat, so positions far
 * from zero map back onto list indexes. The helpers post delayed work so the views have been laid
 * out before they are measured or refreshed. Snap helpers report the index of the settled item
 * through a scroll listener.
 */
package com.veldarex.shared.components.datepicker

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.veldarex.shared.utils.postDelayed

/**
 * When notifyRecyclers is true, adapter and secondaryRecycler must be non-null, or the delayed
 * block throws.
 */
fun updateAdapters(focusPosition: Int, recyclerView: RecyclerView, notifyRecyclers: Boolean = false, secondaryRecycler: RecyclerView? = null, adapter: DPDaysNameAdapter? = null) {
    val customAdapter = adapter
    postDelayed(5) {
        // Refreshes 50 items starting 15 before the focus, then centers the focus.
        recyclerView.adapter?.notifyItemRangeChanged(focusPosition - 15, 50)
        centerRecyclerViewItem(focusPosition, recyclerView)
    }
    if (notifyRecyclers) postDelayed(10) {
        // Adding size*50 to the selected index moves it into a far copy of the repeated list, so
        // there are items on both sides.
        val dayPosition = customAdapter!!.currentList.indexOfFirst { it.isSelected } + customAdapter.currentList.size * 50
        customAdapter.notifyItemRangeChanged(dayPosition - 15, 50)
        centerRecyclerViewItem(dayPosition, secondaryRecycler!!)
    }
}

fun <T> scrollToEndlessListCenter(list: List<T>, recyclerView: RecyclerView, findElement: (T) -> Boolean, scrollOffset: Int) {
    val startPosition = 16383
    val skippedPosition = startPosition - (startPosition % list.size)
    recyclerView.scrollToPosition(skippedPosition - skippedPosition % list.size)
    postDelayed(20) {
        // indexOfFirst gives -1 when nothing matches, so the target becomes scrollOffset - 1.
        centerRecyclerViewItem(list.indexOfFirst { findElement.invoke(it) } + scrollOffset, recyclerView)
    }
}

fun centerRecyclerViewItem(position: Int, recyclerView: RecyclerView) {
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    // Uses the first laid-out child's width, and does nothing if no child exists yet.
    val dayDimensions = layoutManager.getChildAt(0)?.width ?: return
    // Worked example: a 1080 px list with 120 px items gives an offset of 480, which centers the
    // item.
    layoutManager.scrollToPositionWithOffset(position, recyclerView.width / 2 - dayDimensions / 2)
}

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Returns NO_POSITION when there is no layout manager or no snapped view.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
    listener: ((snapPosition: Int) -> Unit)? = null
) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(
        SnapOnScrollListener(snapHelper, behavior, listener)
    )
}

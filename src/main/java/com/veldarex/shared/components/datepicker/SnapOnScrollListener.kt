/*
 * Turns RecyclerView scroll callbacks into snap-position changes. Both callbacks funnel into
 * maybeNotifySnapPositionChange, which asks the snap helper for the current position and calls the
 * listener only when it differs from the last one reported. The behavior decides whether this runs
 * on every scroll step or once the list comes to rest.
 */
package com.veldarex.shared.components.datepicker

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the position that [snapHelper] snaps to whenever it changes, either while scrolling or
 * once scrolling has stopped, as [behavior] says.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    private val onSnapPositionChangeListener: ((snapPosition: Int) -> Unit)? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val position = snapHelper.getSnapPosition(recyclerView)
        // snapPosition starts as NO_POSITION, so the first other position is reported, and equal
        // positions repeated during one fling are dropped.
        if (position != snapPosition) {
            onSnapPositionChangeListener?.invoke(position)
            snapPosition = position
        }
    }
}

/*
 * Runs a callback each time a RecyclerView's scroll state becomes idle, and ignores the dragging
 * and settling states.
 */
package app.com.brd.utils

import androidx.recyclerview.widget.RecyclerView

class ScrollIdleListener(val onIdle: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onIdle.invoke()
        }
    }
}

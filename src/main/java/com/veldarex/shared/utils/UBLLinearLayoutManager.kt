/*
 * Lays out children linearly and tells the caller which children are visible once the last of them
 * has a real size. After each layout, a global-layout listener goes on the last visible view. The
 * listener waits for a positive width and height, detaches itself, then passes the non-null
 * visible views to onChildDrawn, limited to one call when singleCallback is set.
 */
package com.veldarex.shared.utils

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.extensions.getVisibleViews

/**
 * Linear layout manager with callback when the last visible child is measured
 * @param context context
 * @param singleCallback - if true, onChildDrawn is only called once
 * @param onChildDrawn function called when RecyclerView children are drawn
 */
class UBLLinearLayoutManager(context: Context, private val singleCallback: Boolean = true, private val onChildDrawn: (ArrayList<View>) -> Unit) : LinearLayoutManager(context) {

    /**
     * Set after the first delivery and never cleared. With singleCallback, later layouts still add
     * listeners but never call back again.
     */
    private var callbackSent = false

    /**
     * orientation and reverseLayout are applied after the primary constructor has run.
     */
    constructor(context: Context, singleCallback: Boolean = true, orientation: Int, reverseLayout:Boolean, onChildDrawn: (ArrayList<View>) -> Unit) : this(context, singleCallback, onChildDrawn) {
        this.orientation = orientation
        this.reverseLayout = reverseLayout
    }

    final override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        val visibleViews = getVisibleViews()
        visibleViews.apply {
            // A null last entry means no listener is added for this layout pass.
            visibleViews[visibleViews.size - 1]?.run {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (singleCallback) {
                                if (!callbackSent) {
                                    onChildDrawn(ArrayList(visibleViews.filterNotNull()))
                                    callbackSent = true
                                }
                            } else {
                                onChildDrawn(ArrayList(visibleViews.filterNotNull()))
                            }
                        }
                    }
                })
            }
        }
    }

}

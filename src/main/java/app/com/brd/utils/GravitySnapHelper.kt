/*
 * Changes where a scrolled horizontal list comes to rest. With START gravity, the snap target is
 * the child whose decorated start lies nearest the list's padded start, and the distance moves
 * that edge onto it. Any other gravity uses LinearSnapHelper's centring.
 */
package app.com.brd.utils

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/** Snaps a horizontal list's items to its start edge for [Gravity.START]; to the centre for any other gravity. */
class GravitySnapHelper(private val gravity: Int) : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // A null from the parent becomes a zero distance, so this method never returns null.
        if (gravity != Gravity.START) return super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: intArrayOf(0, 0)
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        // For example, a child starting at 30 with 16 of start padding gives a scroll of 14; the
        // vertical distance is always 0.
        return intArrayOf(helper.getDecoratedStart(targetView) - helper.startAfterPadding, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (gravity != Gravity.START) return super.findSnapView(layoutManager)
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        // Returns null when no children are laid out.
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { abs(helper.getDecoratedStart(it) - helper.startAfterPadding) }
    }
}

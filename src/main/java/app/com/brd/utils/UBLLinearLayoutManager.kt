/*
 * Lays out a RecyclerView like LinearLayoutManager and reports the visible child views once they
 * have really been drawn. After each completed layout, it watches the last visible view and waits
 * until that view is measured with a nonzero size. Then it passes the visible views to
 * onChildDrawn, either once for the manager's lifetime or after every such layout.
 */
package app.com.brd.utils

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.utils.extensions.getVisibleViews

class UBLLinearLayoutManager(
    context: Context,
    private val singleCallback: Boolean = true,
    private val onChildDrawn: (ArrayList<View>) -> Unit
) : LinearLayoutManager(context) {

    /**
     * Set after the first callback; with singleCallback it blocks all later calls.
     */
    private var callbackSent = false

    constructor(context: Context,
                singleCallback: Boolean = true,
                orientation: Int,
                reverseLayout: Boolean,
                onChildDrawn: (ArrayList<View>) -> Unit
    ) : this(context, singleCallback, onChildDrawn) {
        // Orientation and reverse layout are applied after the primary constructor has run.
        this.orientation = orientation
        this.reverseLayout = reverseLayout
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // An empty list leaves childToCheck null, so nothing is watched for this layout.
        val visibleViewsArray = getVisibleViews()
        val childToCheck = visibleViewsArray.lastOrNull()

        childToCheck?.apply {
            // A listener is added on every completed layout and stays attached until its view is
            // measured with a nonzero size.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        // The listener is removed before the callback, so each listener fires at
                        // most once.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (singleCallback) {
                            if (!callbackSent) {
                                onChildDrawn(visibleViewsArray)
                                callbackSent = true
                            }
                        } else {
                            // Without singleCallback, each layout whose last view gets measured
                            // produces a callback with that layout's views.
                            onChildDrawn(visibleViewsArray)
                        }
                    }
                }
            })
        }
    }
}

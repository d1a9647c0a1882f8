/*
 * attachTo registers a page callback on the given pager and rebuilds or re-tints the dots at once;
 * every later page selection runs the same refresh, which reads the item count and current item
 * from the pager.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per page of the attached ViewPager2; the dot of the current page is drawn
 * opaque and the others faded.
 */
open class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            refreshDots()
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun attachTo(viewPager: ViewPager2) {
        // Detaches from any earlier pager so it no longer drives these dots.
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(pageCallback)
        refreshDots()
    }

    private fun refreshDots() {
        val viewPager = pager ?: return
        // No adapter means zero dots.
        val count = viewPager.adapter?.itemCount ?: 0
        val size = (8 * resources.displayMetrics.density).toInt()
        // Views are rebuilt only when the count changes; otherwise only the alpha is updated.
        if (childCount != count) {
            removeAllViews()
            repeat(count) {
                addView(View(context).apply {
                    // 8 dp dots with a 4 dp gap on each side; at density 3 that is 24 px and 12
                    // px.
                    layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(0xFF000000.toInt())
                    }
                })
            }
        }
        for (index in 0 until childCount) {
            getChildAt(index).alpha = if (index == viewPager.currentItem) 1f else 0.3f
        }
    }
}

/*
 * A card with BaseCardView styling and a corner radius from the _18sdp dimension, converted to
 * whole pixels.
 */
package com.veldarex.shared.customviews

import android.content.Context
import android.util.AttributeSet
import com.veldarex.shared.R

class CardView18r(context: Context, attrs: AttributeSet? = null) : BaseCardView(context, attrs) {
    init {
        radius = resources.getDimensionPixelSize(R.dimen._18sdp).toFloat()

    }
}

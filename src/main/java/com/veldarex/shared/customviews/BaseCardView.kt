/*
 * Gives cards a flat MaterialCardView base with no elevation, a transparent ripple, and a
 * background colour from the card_bg attribute, falling back to the white colour resource.
 * Subclasses set only a corner radius in their own init, which runs after this setup, and
 * setCardBg later replaces the background from a colour resource id.
 */
package com.veldarex.shared.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.veldarex.shared.R

open class BaseCardView(private val context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs) {

    private var backgroundColor: Int? = null

    init {
        setCardElevation(0f)
        setRippleColor(ColorStateList.valueOf(Color.TRANSPARENT))
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BaseCardView, 0, 0)
        backgroundColor = typedArray.getColor(
            R.styleable.BaseCardView_card_bg,
            ContextCompat.getColor(context, R.color.white)
        )
        // recycle returns the TypedArray for reuse, so it must not be read after this.
        typedArray.recycle()
        backgroundColor?.let { setCardBackgroundColor(it) }
    }

    fun setCardBg(colorRes: Int) {
        setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}

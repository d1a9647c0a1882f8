/*
 * Builds the five stars as equal-width ImageViews that share the row through weight 1, and adds
 * them in order in init. Each star's click handler calls setRating with its index plus one.
 * setRating stores the value in stars, redraws every star and then calls the listener, if one is
 * set. Because stars has a private setter, a tap is the only way it changes.
 */
package com.elnorel.v2.presentation.ratingengine.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A row of five tappable stars. Tapping the n-th star sets the rating to n and tells the listener.
 */
class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: CustomRatingBar, rating: Float)
    }

    /** The current rating; 0 until a star is tapped. */
    var stars: Float = 0f
        private set

    private var onRatingChangeListener: OnRatingChangeListener? = null

    private val starViews = List(5) { index ->
        ImageView(context).apply {
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            setImageResource(android.R.drawable.btn_star_big_off)
            setOnClickListener { setRating(index + 1f) }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        starViews.forEach { addView(it) }
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        onRatingChangeListener = listener
    }

    /**
     * Fills each star whose index is below the rating, so tapping the third star (index 2) gives
     * rating 3 and turns on indices 0, 1 and 2. The listener still fires when the same star is
     * tapped again.
     */
    private fun setRating(rating: Float) {
        stars = rating
        starViews.forEachIndexed { index, view ->
            view.setImageResource(
                if (index < rating) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
        }
        onRatingChangeListener?.onRatingChange(this, rating)
    }
}

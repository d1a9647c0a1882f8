package com.veldarex.shared.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.veldarex.shared.R

class ShadowImageView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var cardId: Int = 0
    private var shadowHeight: Int = 0

    init {
        // Always use a freshly generated id for the constraint set
        id = View.generateViewId()

        context.obtainStyledAttributes(attrs, R.styleable.ShadowImageView, 0, 0).apply {
            cardId = getResourceId(R.styleable.ShadowImageView_cardId, View.NO_ID)
            shadowHeight = getDimensionPixelSize(R.styleable.ShadowImageView_shadowHeight, 0)
            recycle()
        }

        // Default shadow height if not specified
        if (shadowHeight == 0) {
            shadowHeight = context.resources.getDimensionPixelSize(R.dimen._30sdp)
        }

        // Set the shadow background
        setBackgroundResource(R.drawable.shadow_new)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only proceed if we're in a ConstraintLayout
        (parent as? ConstraintLayout)?.let { layout ->
            if (cardId != View.NO_ID) {
                ConstraintSet().apply {
                    clone(layout)

                    // Connect to the target card view's bottom
                    connect(id, ConstraintSet.TOP, cardId, ConstraintSet.BOTTOM, 0)

                    // Align bottom, start and end with the card
                    connect(id, ConstraintSet.BOTTOM, cardId, ConstraintSet.BOTTOM, 0)
                    connect(id, ConstraintSet.START, cardId, ConstraintSet.START, 0)
                    connect(id, ConstraintSet.END, cardId, ConstraintSet.END, 0)

                    // Set width to match constraints and specified height
                    constrainWidth(id, ConstraintSet.MATCH_CONSTRAINT)
                    constrainHeight(id, shadowHeight)

                    // Apply the constraints
                    applyTo(layout)
                }
            }
        }
    }
}

/*
 * Holds a view and an ObjectAnimator together as one value, with data-class equality and copy.
 */
package com.veldarex.shared.animation

import android.animation.ObjectAnimator
import android.view.View

data class ViewAnimModel(val view: View, val animator: ObjectAnimator)

package com.elnorel.shared.utils

import android.view.View
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiInvisible
import com.elnorel.shared.extensions.fiVisible

/** Makes every given view gone. */
fun goneViews(vararg views: View) = views.forEach { it.fiGone() }

/** Makes every given view visible. */
fun showViews(vararg views: View) = views.forEach { it.fiVisible() }

/** Makes every given view invisible; it keeps its space in the layout. */
fun hideViews(vararg views: View) = views.forEach { it.fiInvisible() }

/** Makes this view gone. */
fun View.goneViews() = fiGone()

/** Makes this view visible. */
fun View.showViews() = fiVisible()

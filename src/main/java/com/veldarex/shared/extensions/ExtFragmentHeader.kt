package com.veldarex.shared.extensions

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton

// The header views of the host activity, in the call form that the screens use.

fun Fragment.getHeading(): AppCompatTextView = heading

fun Fragment.getSubHeading(): AppCompatTextView = subHeading

fun Fragment.getGenericButton(): MaterialButton = genericButton
